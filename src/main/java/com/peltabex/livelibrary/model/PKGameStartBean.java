/*
 * Holder for a PK round's data: blue and red values, timing values, a push URL, user details,
 * per-side like counts and avatar lists, and pk, log and event ids. Almost every member is a plain
 * accessor; getNow is the one getter that substitutes a value. Apart from pk_wait_time, which is
 * an int, all scalar fields are Strings, so numeric values arrive as text and have to be parsed by
 * whoever reads them.
 */
package com.peltabex.livelibrary.model;

import android.text.TextUtils;

import java.util.List;

/**
 * 封装直播的相关数据
 */
public class PKGameStartBean {

    public String action;
    public String blue;
    public String red;
    public String end_pk_times;
    public String max_end_times;
    /**
     * Unlike PKAllStartBean, where pk_count_down and pk_time are int, here they are Strings and
     * may be null.
     */
    public String pk_count_down;
    public String pk_time; //pk的剩余时间
    /**
     * The only int field; it reads 0 when never set.
     */
    public int pk_wait_time;//pk邀请等待的时间
    public String push_url;
    public String start_time;
    public String now;
    public String user_id;
    public String user_avatar;
    public String user_nickname;
    public String pk_log_id;
    /**
     * The two avatar lists have no default and may be null. toString prints them as null in that
     * case, or in List form such as [a, b] otherwise.
     */
    public List<String> blue_user; //点赞数最高蓝方用户头像
    public String blue_dot; //蓝方点赞数
    public String red_dot;   //红方点赞数
    public List<String> red_user;  //点赞数最高红方用户头像
    public String pk_id;
    public String event_id;

    /**
     * Builds a one-line dump with the String fields in single quotes and the int and the lists
     * unquoted, for example pk_wait_time=30 or blue_user=[x]. pk_id and event_id are not included.
     */
    @Override
    public String toString() {
        return "PKGameStartBean{" +
                "action='" + action + '\'' +
                ", blue='" + blue + '\'' +
                ", red='" + red + '\'' +
                ", end_pk_times='" + end_pk_times + '\'' +
                ", max_end_times='" + max_end_times + '\'' +
                ", pk_count_down='" + pk_count_down + '\'' +
                ", pk_time='" + pk_time + '\'' +
                ", pk_wait_time=" + pk_wait_time +
                ", push_url='" + push_url + '\'' +
                ", start_time='" + start_time + '\'' +
                ", now='" + now + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_avatar='" + user_avatar + '\'' +
                ", user_nickname='" + user_nickname + '\'' +
                ", pk_log_id='" + pk_log_id + '\'' +
                ", blue_user=" + blue_user +
                ", blue_dot='" + blue_dot + '\'' +
                ", red_dot='" + red_dot + '\'' +
                ", red_user=" + red_user +
                '}';
    }

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getPk_log_id() {
        return pk_log_id;
    }

    public void setPk_log_id(String pk_log_id) {
        this.pk_log_id = pk_log_id;
    }

    public String getBlue_dot() {
        return blue_dot;
    }

    public void setBlue_dot(String blue_dot) {
        this.blue_dot = blue_dot;
    }

    public List<String> getBlue_user() {
        return blue_user;
    }

    public void setBlue_user(List<String> blue_user) {
        this.blue_user = blue_user;
    }

    public List<String> getRed_user() {
        return red_user;
    }

    public void setRed_user(List<String> red_user) {
        this.red_user = red_user;
    }

    public String getRed_dot() {
        return red_dot;
    }

    public void setRed_dot(String red_dot) {
        this.red_dot = red_dot;
    }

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

    /**
     * TextUtils.isEmpty is true for both null and "", so this returns "0" in either case and the
     * stored value otherwise. For example, now = null gives "0" and now = "1700" gives "1700". The
     * result is never null or empty, though the field itself may be.
     */
    public String getNow() {
        return TextUtils.isEmpty(now)?"0":now;
    }

    /**
     * Stores the value as given; the "0" substitution happens only on read, so the public field
     * can still hold null.
     */
    public void setNow(String now) {
        this.now = now;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBlue() {
        return blue;
    }

    public void setBlue(String blue) {
        this.blue = blue;
    }

    public String getRed() {
        return red;
    }

    public void setRed(String red) {
        this.red = red;
    }

    public String getEnd_pk_times() {
        return end_pk_times;
    }

    public void setEnd_pk_times(String end_pk_times) {
        this.end_pk_times = end_pk_times;
    }

    public String getMax_end_times() {
        return max_end_times;
    }

    public void setMax_end_times(String max_end_times) {
        this.max_end_times = max_end_times;
    }

    public String getPk_count_down() {
        return pk_count_down;
    }

    public void setPk_count_down(String pk_count_down) {
        this.pk_count_down = pk_count_down;
    }

    public String getPk_time() {
        return pk_time;
    }

    public void setPk_time(String pk_time) {
        this.pk_time = pk_time;
    }

    public int getPk_wait_time() {
        return pk_wait_time;
    }

    public void setPk_wait_time(int pk_wait_time) {
        this.pk_wait_time = pk_wait_time;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
