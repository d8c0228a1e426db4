/*
 * An event that carries one public boolean result, set when it is built.
 */
package com.lanlalor.xiubo.eventbus;

public class HnWeiXinPayEvent {
    public boolean result;

    public HnWeiXinPayEvent(boolean result) {
        this.result = result;
    }
}
