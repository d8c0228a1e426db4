package com.lanlalor.xiubo.eventbus;

/**
 * A short video was deleted on the server; vId is its id.
 */
public class DeleteVideoEvent {
    public String vId;

    public DeleteVideoEvent(String vId) {
        this.vId = vId;
    }

    public String getvId() {
        return vId;
    }
}
