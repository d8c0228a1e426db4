/*
 * Holds one entry of a user id, avatar, nickname and user_follow_create_time, all as strings; the
 * time stays text, so ordering or formatting by it needs a parse.
 */
package com.lanlalor.xiubo.model.bean;

public class InteractiveMessage {
    private String user_id;
    private String avatar;
    private String nickname;
    private String user_follow_create_time;

    public String getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_follow_create_time() {
        return user_follow_create_time;
    }
}
