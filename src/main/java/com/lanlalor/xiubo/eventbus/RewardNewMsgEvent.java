/*
 * An event that holds two ints, a type and a count, both set by the constructor and then only
 * read.
 */
package com.lanlalor.xiubo.eventbus;

public class RewardNewMsgEvent {
    private int type;
    private int num;

    public RewardNewMsgEvent(int type, int num) {
        this.type = type;
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }
}
