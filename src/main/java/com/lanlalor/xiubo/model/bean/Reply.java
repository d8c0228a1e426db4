/*
 * Holds one reply as public String fields with matching getters and setters, and contains no
 * logic. Besides the reply's own author fields, it keeps a second set prefixed f_, plus
 * follow_reply_id and follow_content, stored side by side with no check that they agree. like_num
 * and is_liked are text, so toggling a like would mean parsing like_num and writing new strings to
 * both fields.
 */
package com.lanlalor.xiubo.model.bean;

/**
 * No constructor is declared, so every field stays null until assigned, and display code must
 * handle missing author or follow values.
 */
public class Reply {

    public String id;
    /**
     * follow_reply_id, f_user_id, f_user_nickname and follow_content are set separately, so any of
     * them can be null while the others hold values.
     */
    public String follow_reply_id;
    public String user_id;
    public String user_avatar;
    public String user_nickname;
    public String create_time;
    public String content;
    /**
     * like_num and is_liked are independent: changing is_liked does not adjust like_num.
     */
    public String like_num;
    public String is_liked;
    public String f_user_nickname;
    public String f_user_id;
    public String follow_content;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getF_user_id() {
        return f_user_id;
    }

    public String getF_user_nickname() {
        return f_user_nickname;
    }

    public String getFollow_content() {
        return follow_content;
    }

    public String getFollow_reply_id() {
        return follow_reply_id;
    }

    public String getId() {
        return id;
    }

    public String getIs_liked() {
        return is_liked;
    }

    public String getLike_num() {
        return like_num;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setF_user_id(String f_user_id) {
        this.f_user_id = f_user_id;
    }

    public void setF_user_nickname(String f_user_nickname) {
        this.f_user_nickname = f_user_nickname;
    }

    public void setFollow_content(String follow_content) {
        this.follow_content = follow_content;
    }

    public void setFollow_reply_id(String follow_reply_id) {
        this.follow_reply_id = follow_reply_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_liked(String is_liked) {
        this.is_liked = is_liked;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
