package com.peltabex.livelibrary.model.event;

/**
 * EventBus event of the live module: a type (HnLiveConstants.EventBus), a position and a payload.
 */
public class HnLiveEvent {
    public int pos;
    public String type;
    public Object obj;
    public Object data;

    public HnLiveEvent(int pos, String type, Object obj) {
        this.pos = pos;
        this.type = type;
        this.obj = obj;
    }

    public HnLiveEvent(int pos, String type, Object obj, Object data) {
        this(pos, type, obj);
        this.data = data;
    }

    public int getPos() {
        return pos;
    }

    public String getType() {
        return type;
    }

    public Object getObj() {
        return obj;
    }

    public Object getData() {
        return data;
    }
}
