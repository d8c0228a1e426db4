/*
 * Holds one visitor's user_id, avatar, nickname and create_time, all strings; create_time stays
 * text, so sorting by it needs a parse.
 */
package com.lanlalor.xiubo.model.bean;

public class Visitor {
    private String user_id;
    private String avatar;
    private String nickname;
    private String create_time;

    public String getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreate_time() {
        return create_time;
    }
}
