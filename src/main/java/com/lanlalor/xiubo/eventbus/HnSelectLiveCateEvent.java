package com.lanlalor.xiubo.eventbus;

/**
 * A live category was picked: type tells which screen should react, cateId and position name the
 * category.
 */
public class HnSelectLiveCateEvent {
    public int type;
    public String cateId;
    public int position;

    public HnSelectLiveCateEvent(int type, String cateId, int position) {
        this.type = type;
        this.cateId = cateId;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public String getCateId() {
        return cateId;
    }

    public int getPosition() {
        return position;
    }
}
