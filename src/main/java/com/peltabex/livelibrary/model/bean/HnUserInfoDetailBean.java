/*
 * Holds one user's profile card as flat fields plus two lists: achievements and a rank of
 * UserInfoRank entries. Identity, counts, flags and dates are all Strings except is_black, a
 * boolean that defaults to false. The class implements Serializable, so both list element types
 * must be serializable too for the card to be written; UserInfoRank is.
 */
package com.peltabex.livelibrary.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A user's profile card (/user/profile/card) as seen from a live room.
 */
public class HnUserInfoDetailBean implements Serializable {
    public String user_id;
    public String user_nickname;
    public String user_avatar;
    /**
     * A String, so a check against a code must use equals with the exact string rather than a
     * numeric comparison.
     */
    public String user_sex;
    public String user_level;
    public String anchor_level;
    public String user_intro;
    public String user_vid;
    /**
     * The totals are Strings; compared as text "900" sorts after "1200", so parse them before
     * ranking or summing.
     */
    public String user_fans_total;
    public String user_follow_total;
    public String user_consume_total;
    public String user_is_member;
    public String is_card_effect;
    /**
     * is_follow, is_anchor_admin and is_deny_speak are Strings, and a String cannot be a condition
     * in Java, so each test is an equals against the exact value.
     */
    public String is_follow;
    /**
     * The only boolean flag; its getter is isIs_black, so code written for the String flags such
     * as getIs_follow needs a different test here.
     */
    public boolean is_black;
    public String is_anchor_admin;
    public String is_deny_speak;
    public String is_online;
    /**
     * HnLiveRoomInfoBean.LiveBean has a chat_room_id of its own; the two objects are separate, so
     * updating one leaves the other as it was.
     */
    public String chat_room_id;
    /**
     * A count kept as a String; parse it before comparing with zero.
     */
    public String guard_num;
    public String share_url;
    /**
     * user_birth and user_register_time are Strings with no format fixed here; parse them only
     * with the format the sender uses.
     */
    public String user_birth;
    public String user_constellation;
    public String user_home_town;
    public String user_profession;
    public String user_register_time;
    /**
     * Null until set, so check it before iterating.
     */
    public List<Achieve> my_achieves;
    /**
     * Each element is a UserInfoRank with id, avatar and nickname; nothing in this class sorts the
     * list, so its order is the order it was filled in.
     */
    public List<UserInfoRank> rank;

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

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public String getAnchor_level() {
        return anchor_level;
    }

    public void setAnchor_level(String anchor_level) {
        this.anchor_level = anchor_level;
    }

    public String getUser_intro() {
        return user_intro;
    }

    public void setUser_intro(String user_intro) {
        this.user_intro = user_intro;
    }

    public String getUser_vid() {
        return user_vid;
    }

    public void setUser_vid(String user_vid) {
        this.user_vid = user_vid;
    }

    public String getUser_fans_total() {
        return user_fans_total;
    }

    public void setUser_fans_total(String user_fans_total) {
        this.user_fans_total = user_fans_total;
    }

    public String getUser_follow_total() {
        return user_follow_total;
    }

    public void setUser_follow_total(String user_follow_total) {
        this.user_follow_total = user_follow_total;
    }

    public String getUser_consume_total() {
        return user_consume_total;
    }

    public void setUser_consume_total(String user_consume_total) {
        this.user_consume_total = user_consume_total;
    }

    public String getUser_is_member() {
        return user_is_member;
    }

    public void setUser_is_member(String user_is_member) {
        this.user_is_member = user_is_member;
    }

    public String getIs_card_effect() {
        return is_card_effect;
    }

    public void setIs_card_effect(String is_card_effect) {
        this.is_card_effect = is_card_effect;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    /**
     * Named isIs_black after the field; callers must use that exact name.
     */
    public boolean isIs_black() {
        return is_black;
    }

    public void setIs_black(boolean is_black) {
        this.is_black = is_black;
    }

    public String getIs_anchor_admin() {
        return is_anchor_admin;
    }

    public void setIs_anchor_admin(String is_anchor_admin) {
        this.is_anchor_admin = is_anchor_admin;
    }

    public String getIs_deny_speak() {
        return is_deny_speak;
    }

    public void setIs_deny_speak(String is_deny_speak) {
        this.is_deny_speak = is_deny_speak;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getChat_room_id() {
        return chat_room_id;
    }

    public void setChat_room_id(String chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public String getGuard_num() {
        return guard_num;
    }

    public void setGuard_num(String guard_num) {
        this.guard_num = guard_num;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getUser_birth() {
        return user_birth;
    }

    public void setUser_birth(String user_birth) {
        this.user_birth = user_birth;
    }

    public String getUser_constellation() {
        return user_constellation;
    }

    public void setUser_constellation(String user_constellation) {
        this.user_constellation = user_constellation;
    }

    public String getUser_home_town() {
        return user_home_town;
    }

    public void setUser_home_town(String user_home_town) {
        this.user_home_town = user_home_town;
    }

    public String getUser_profession() {
        return user_profession;
    }

    public void setUser_profession(String user_profession) {
        this.user_profession = user_profession;
    }

    public String getUser_register_time() {
        return user_register_time;
    }

    public void setUser_register_time(String user_register_time) {
        this.user_register_time = user_register_time;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it show in this object.
     */
    public List<Achieve> getMy_achieves() {
        return my_achieves;
    }

    public void setMy_achieves(List<Achieve> my_achieves) {
        this.my_achieves = my_achieves;
    }

    public List<UserInfoRank> getRank() {
        return rank;
    }

    public void setRank(List<UserInfoRank> rank) {
        this.rank = rank;
    }
}
