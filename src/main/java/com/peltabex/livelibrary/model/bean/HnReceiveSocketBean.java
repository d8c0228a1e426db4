/*
 * Models one pushed room message as a type, a message text and a data part. The data part carries
 * a user id, nickname and content at its top level and, nested, a user, an anchor and a gift, each
 * null until set, so readers check the part they need. Everything is a String except
 * live_gift_number, an int that stays 0 when unset.
 */
package com.peltabex.livelibrary.model.bean;

/**
 * A room push ({type, msg, data}) from the IM group or the websocket: chat, joins, gifts, moderation, the anchor's dots.
 */
public class HnReceiveSocketBean {
    /**
     * A missing value leaves type null, so put the literal first when comparing, as in
     * "x".equals(type), to avoid a NullPointerException.
     */
    public String type;
    public String msg;
    public DataBean data;
    public static class DataBean {
        /**
         * user_id and user_nickname exist both here and in the nested user; they are separate
         * fields, and filling one leaves the other null.
         */
        public String user_id;
        public String user_nickname;
        public String content;
        /**
         * An int, so an absent count reads as 0 rather than null; a total of count times coin,
         * e.g. 3 times "20", needs the coin String parsed first to give 60.
         */
        public int live_gift_number;
        public UserBean user;
        public AnchorBean anchor;
        public GiftBean gift;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getLive_gift_number() {
            return live_gift_number;
        }

        public void setLive_gift_number(int live_gift_number) {
            this.live_gift_number = live_gift_number;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public AnchorBean getAnchor() {
            return anchor;
        }

        public void setAnchor(AnchorBean anchor) {
            this.anchor = anchor;
        }

        public GiftBean getGift() {
            return gift;
        }

        public void setGift(GiftBean gift) {
            this.gift = gift;
        }
    }
    public static class UserBean {
        public String user_id;
        public String user_nickname;
        public String user_avatar;
        public String user_level;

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

        public String getUser_level() {
            return user_level;
        }

        public void setUser_level(String user_level) {
            this.user_level = user_level;
        }
    }
    /**
     * Holds only an id and user_dot; user_dot is a String, so any sum with it must parse it first.
     */
    public static class AnchorBean {
        public String user_id;
        public String user_dot;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_dot() {
            return user_dot;
        }

        public void setUser_dot(String user_dot) {
            this.user_dot = user_dot;
        }
    }
    /**
     * Gift fields use a live_gift_ prefix, unlike the gift list's id, name, icon and coin, so
     * converting between this and HnGiftListBean items maps each field by hand.
     */
    public static class GiftBean {
        public String live_gift_id;
        public String live_gift_name;
        public String live_gift_logo;
        public String live_gift_coin;

        public String getLive_gift_id() {
            return live_gift_id;
        }

        public void setLive_gift_id(String live_gift_id) {
            this.live_gift_id = live_gift_id;
        }

        public String getLive_gift_name() {
            return live_gift_name;
        }

        public void setLive_gift_name(String live_gift_name) {
            this.live_gift_name = live_gift_name;
        }

        public String getLive_gift_logo() {
            return live_gift_logo;
        }

        public void setLive_gift_logo(String live_gift_logo) {
            this.live_gift_logo = live_gift_logo;
        }

        public String getLive_gift_coin() {
            return live_gift_coin;
        }

        public void setLive_gift_coin(String live_gift_coin) {
            this.live_gift_coin = live_gift_coin;
        }
    }

    /**
     * The accessors only read and write the public fields, so direct field access and the getters
     * always agree.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
