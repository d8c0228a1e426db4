/*
 * Immutable event carrying one int sex value, set once in the constructor.
 */
package com.lanlalor.xiubo.model;

public class FriendSexEvent {
    private int sex;

    public FriendSexEvent(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }
}
