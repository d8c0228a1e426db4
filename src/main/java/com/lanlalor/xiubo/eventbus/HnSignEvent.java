/*
 * An event that carries one boolean, fixed at construction and read through isSign.
 */
package com.lanlalor.xiubo.eventbus;

public class HnSignEvent {
    private boolean sign;

    public HnSignEvent(boolean sign) {
        this.sign = sign;
    }

    public boolean isSign() {
        return sign;
    }
}
