/*
 * Carries a chosen music track as its path, its name and a record flag, all set once in the
 * constructor and only read afterwards.
 */
package com.dalriro.eventbus;

public class HnSelectMusicEvent {
    private boolean record;
    private String path;
    private String name;

    public HnSelectMusicEvent(boolean record, String path, String name) {
        this.record = record;
        this.path = path;
        this.name = name;
    }

    public boolean isRecord() {
        return record;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
