/*
 * Pairs an int res with an optional name, both fixed at construction, and an id and picUrl set
 * afterwards; being Serializable lets it travel in a Bundle.
 */
package com.lanlalor.xiubo.model.bean;

import java.io.Serializable;

public class ResItem implements Serializable {
    private int res;
    private String name;
    private int id;
    private String picUrl;

    /**
     * name stays null with this constructor, and id stays 0 until setId is called.
     */
    public ResItem(int res) {
        this.res = res;
    }

    public ResItem(int res, String name) {
        this.res = res;
        this.name = name;
    }

    public int getRes() {
        return res;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
