/*
 * Pairs one opening-hours text with an int position, both public fields with plain accessors.
 */
package com.lanlalor.xiubo.model.bean;

public class BusinessTime {
    public String time;    //营业时间
    /**
     * Defaults to 0 when unset.
     */
    public int pos;        //坐标
    public int getPos() {
        return pos;
    }

    public String getTime() {
        return time;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
