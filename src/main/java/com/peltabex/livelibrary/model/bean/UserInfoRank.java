/*
 * Holds one entry of a profile card's rank list: a user's id, avatar and nickname as public
 * Strings with accessors. It implements Serializable so HnUserInfoDetailBean, which holds a list
 * of these, can be serialized along with it.
 */
package com.peltabex.livelibrary.model.bean;

import java.io.Serializable;

/**
 * A user who sent gifts to the card's owner.
 */
public class UserInfoRank implements Serializable {
    public String user_id;
    public String user_avatar;
    public String user_nickname;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
