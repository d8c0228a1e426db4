/*
 * Holds one record of anchor, guard, expiry and user profile fields, all Strings except the int
 * item_type. Values move in and out through public fields or through getters and setters that
 * store and return them unchanged, with no validation. item_type can be compared with the two
 * ITEM_TYPE constants declared here.
 */
package com.peltabex.livelibrary.model.bean;

public class GuardFans {

    /**
     * A new instance's item_type defaults to 0, which already equals ITEM_TYPE_2, so only
     * ITEM_TYPE_1 needs an explicit setItem_type(-1).
     */
    public static final int ITEM_TYPE_1 = -1;
    public static final int ITEM_TYPE_2 = 0;


    public String anchor_id;
    public String expire_time;
    public String guard_id;
    /**
     * Unlike the other fields this is a primitive int, so it is never null, and the setter accepts
     * any int, not only the two constants.
     */
    public int item_type;
    public String live_gift_dot;
    public String  ljpb;
    public String user_avatar;
    public String user_id;
    public String user_intro;
    /**
     * Stored as a String like the rest, so comparing or ordering levels needs parsing by the
     * caller.
     */
    public String  user_level;
    public String user_nickname;
    public String user_sex;

    public String getAnchor_id() {
        return anchor_id;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getGuard_id() {
        return guard_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public String getLive_gift_dot() {
        return live_gift_dot;
    }

    public String getLjpb() {
        return ljpb;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_intro() {
        return user_intro;
    }

    public String getUser_level() {
        return user_level;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setGuard_id(String guard_id) {
        this.guard_id = guard_id;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public void setLive_gift_dot(String live_gift_dot) {
        this.live_gift_dot = live_gift_dot;
    }

    public void setLjpb(String ljpb) {
        this.ljpb = ljpb;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_intro(String user_intro) {
        this.user_intro = user_intro;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }
}
