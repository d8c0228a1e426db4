/*
 * Mutable local record of a PK round's log id, red and blue values, red-side name and request
 * time, with clear() to reset it.
 */
package com.peltabex.livelibrary.model;

/**
 * 本地数据存储
 */
public class PkLoaclBean {
    public String pk_log_id;
    public String red;
    public String blue;
    public String redName; //红方主播的信息
    /**
     * -1 is what both a new object and clear() leave here, so it marks an unset time.
     */
    public long getTime = -1; //请求数据的时间

    /**
     * Sets the three strings to "" rather than null and getTime back to -1. redName is not touched
     * and keeps its last value.
     */
    public void clear() {
        pk_log_id = "";
        red = "";
        blue = "";
        getTime = -1;
    }

    public String getBlue() {
        return blue;
    }

    public void setBlue(String blue) {
        this.blue = blue;
    }

    public long getGetTime() {
        return getTime;
    }

    public void setGetTime(long getTime) {
        this.getTime = getTime;
    }

    public String getPk_log_id() {
        return pk_log_id;
    }

    public void setPk_log_id(String pk_log_id) {
        this.pk_log_id = pk_log_id;
    }

    public String getRed() {
        return red;
    }

    public void setRed(String red) {
        this.red = red;
    }

    public String getRedName() {
        return redName;
    }

    public void setRedName(String redName) {
        this.redName = redName;
    }
}
