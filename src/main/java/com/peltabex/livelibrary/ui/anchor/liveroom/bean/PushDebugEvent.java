package com.peltabex.livelibrary.ui.anchor.liveroom.bean;

/**
 * The pusher's debug report (debugTest mode), posted on EventBus.
 */
public class PushDebugEvent {
    public StringBuffer info;

    public PushDebugEvent(StringBuffer info) {
        this.info = info;
    }

    public StringBuffer getInfo() {
        return info;
    }
}
