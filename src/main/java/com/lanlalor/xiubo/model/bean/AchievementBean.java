/*
 * Describes one achievement with an int id and index and a string name, logo, status and is_wear;
 * status and is_wear are text flags, so callers compare them as strings.
 */
package com.lanlalor.xiubo.model.bean;

public class AchievementBean {
    private int id;
    private int index;
    private String name;
    private String logo;
    private String status;
    private String is_wear;

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_wear() {
        return is_wear;
    }
}
