/*
 * Holds one local image entry: an address and a type string set together, plus a resource id set
 * on its own, all read and written through plain accessors with no checks.
 */
package com.lanlalor.xiubo.model;

import android.graphics.Bitmap;

public class HnLocalImageModel {
    private String url;
    private String type;
    private int resId;
    private Bitmap bitmap;

    public HnLocalImageModel() {
    }

    /**
     * Sets only url and type; resId stays 0 until setResId is called.
     */
    public HnLocalImageModel(String url, String type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
