/*
 * Describes one group with its admin, intro, logo, name, share url, status, level and id, plus an
 * int join_status, each a public field with plain accessors and no logic.
 */
package com.lanlalor.xiubo.model.bean;

public class HnUnionDetailBean {

    public String group_admin;
    public String group_intro;
    public String group_logo;
    public String group_name;
    public String group_share_url;
    /**
     * group_status is a string while join_status is an int, so the first is compared with equals
     * and the second with ==.
     */
    public String group_status;
    public String id;
    /**
     * Defaults to 0 when unset, which cannot be told apart from an explicit 0.
     */
    public int join_status;
    /**
     * Declared last, yet its getter and setter follow the intro ones because the accessors are in
     * alphabetical order.
     */
    public String group_level;

    public String getGroup_admin() {
        return group_admin;
    }

    public String getGroup_intro() {
        return group_intro;
    }

    public String getGroup_level() {
        return group_level;
    }

    public String getGroup_logo() {
        return group_logo;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_share_url() {
        return group_share_url;
    }

    public String getGroup_status() {
        return group_status;
    }

    public String getId() {
        return id;
    }

    public int getJoin_status() {
        return join_status;
    }

    public void setGroup_admin(String group_admin) {
        this.group_admin = group_admin;
    }

    public void setGroup_intro(String group_intro) {
        this.group_intro = group_intro;
    }

    public void setGroup_level(String group_level) {
        this.group_level = group_level;
    }

    public void setGroup_logo(String group_logo) {
        this.group_logo = group_logo;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setGroup_share_url(String group_share_url) {
        this.group_share_url = group_share_url;
    }

    public void setGroup_status(String group_status) {
        this.group_status = group_status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJoin_status(int join_status) {
        this.join_status = join_status;
    }
}
