package com.hn.library.model;

/**
 * Posted by the photo/video preview when its page changes: the page the caller's pager should
 * show.
 */
public class PhotoVideoEvent {
    private int pos;

    public PhotoVideoEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
