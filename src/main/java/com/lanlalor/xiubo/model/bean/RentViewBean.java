/*
 * Pairs a picture URL string with an isAdd flag, both supplied by the only constructor; isAdd()
 * and setAdd() follow the boolean accessor naming and change only the flag.
 */
package com.lanlalor.xiubo.model.bean;

import java.io.Serializable;

public class RentViewBean implements Serializable {
    public String picUrl;
    public boolean isAdd;

    public RentViewBean(String picUrl, boolean isAdd) {
        this.picUrl = picUrl;
        this.isAdd = isAdd;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
