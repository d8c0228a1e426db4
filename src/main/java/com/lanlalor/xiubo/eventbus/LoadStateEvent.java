package com.lanlalor.xiubo.eventbus;

/**
 * The short-video pager settled on the page at position.
 */
public class LoadStateEvent {
    public int position;

    public LoadStateEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
