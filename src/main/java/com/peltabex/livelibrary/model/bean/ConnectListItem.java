/*
 * Holds one link-mic applicant as public strings with getters and setters, shown as a row of the
 * lists that ConnectListModel.DBean.items carries.
 */
package com.peltabex.livelibrary.model.bean;

/**
 * A viewer in the anchor's link-mic list.
 */
public class ConnectListItem {
    /**
     * All fields are strings that may be null, so a row must cope with a missing avatar or intro.
     */
    public String user_id;
    public String user_nickname;
    public String user_avatar;
    public String user_sex;
    public String user_intro;
    /**
     * Kept per entry as text; the list's overall state is the separate lm_status on
     * ConnectListModel.DBean.
     */
    public String status;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_intro() {
        return user_intro;
    }

    public void setUser_intro(String user_intro) {
        this.user_intro = user_intro;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
