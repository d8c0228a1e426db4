/*
 * Holds one gift record's values as plain strings, each field public and each with a matching
 * getter and setter, so both paths read and write the same value.
 */
package com.lanlalor.xiubo.model.bean;

public class PackBean {

    /**
     * Every value, including the count and coin figures, is kept as a String, so callers must
     * parse num or live_gift_coin before doing arithmetic. Any field stays null until it is set.
     */
    public String live_gift_audio;
    public String gift_id;
    public String live_gift_coin;
    public String num;
    public String live_gift_name;
    public String user_id;
    public String id;
    public String live_gift_logo;
    public String live_gift_gif;

    public String getLive_gift_audio() {
        return live_gift_audio;
    }

    public void setLive_gift_audio(String live_gift_audio) {
        this.live_gift_audio = live_gift_audio;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getLive_gift_coin() {
        return live_gift_coin;
    }

    public void setLive_gift_coin(String live_gift_coin) {
        this.live_gift_coin = live_gift_coin;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getLive_gift_name() {
        return live_gift_name;
    }

    public void setLive_gift_name(String live_gift_name) {
        this.live_gift_name = live_gift_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLive_gift_logo() {
        return live_gift_logo;
    }

    public void setLive_gift_logo(String live_gift_logo) {
        this.live_gift_logo = live_gift_logo;
    }

    public String getLive_gift_gif() {
        return live_gift_gif;
    }

    public void setLive_gift_gif(String live_gift_gif) {
        this.live_gift_gif = live_gift_gif;
    }
}
