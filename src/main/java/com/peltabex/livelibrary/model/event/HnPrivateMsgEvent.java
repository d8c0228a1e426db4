package com.peltabex.livelibrary.model.event;

/**
 * A private-chat push from the websocket ({type, msg, data}), e.g. type "send_chat".
 */
public class HnPrivateMsgEvent {
    public String type;
    public String msg;

    public HnPrivateMsgEvent(String type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
