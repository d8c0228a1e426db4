/*
 * Holds one posted item as a flat set of public fields covering the author, media urls, counts,
 * price, duration and creation time, with a getter and setter for each. Counts such as like_num,
 * reply_num and watch_num are strings, so arithmetic on them needs parsing first. Nothing here
 * keeps the fields consistent with one another.
 */
package com.lanlalor.xiubo.model.bean;

public class DynamicBean {

    public String user_nickname;
    public String user_avatar;
    public String cover;
    public String share_url;
    public String reply_num;
    /**
     * is_liked is an int while is_like below is a boolean; they are separate fields, and setting
     * one leaves the other unchanged.
     */
    public int is_liked;
    public String like_num;
    public String title;
    public String watch_num;
    /**
     * Its getter is named isIs_like, formed from the field name.
     */
    public boolean is_like;
    public String access_type;
    public String create_time;
    /**
     * Held as text with no unit or format applied here, like duration below.
     */
    public String price;
    public String duration;
    /**
     * A string id, so compare instances with equals rather than ==.
     */
    public String id;
    public String play_url;

    public String getAccess_type() {
        return access_type;
    }

    public String getCover() {
        return cover;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public String getLike_num() {
        return like_num;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getPrice() {
        return price;
    }

    public String getReply_num() {
        return reply_num;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getWatch_num() {
        return watch_num;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setAccess_type(String access_type) {
        this.access_type = access_type;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setWatch_num(String watch_num) {
        this.watch_num = watch_num;
    }
}
