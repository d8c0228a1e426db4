/*
 * Pairs one gift record with one user record as a plain mutable holder. Each record is a static
 * nested class of String fields, reached through public fields or matching getters and setters.
 * Nothing here parses, validates or copies values, and both references start as null.
 */
package com.peltabex.livelibrary.model.bean;

public class GiftItem {

    /**
     * Both references stay null until set, and the getters return them as-is, so callers must
     * handle null.
     */
    public Gift gift;
    public User user;

    public Gift getGift() {
        return gift;
    }

    public User getUser() {
        return user;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Static, so a Gift can be built on its own without an enclosing GiftItem.
     */
    public static class Gift {

        /**
         * Every Gift field, including live_gift_number and time, is stored as a String with no
         * conversion, so any numeric or time handling is left to callers.
         */
        public String consume;
        public String time;
        public String live_gift_logo;
        public String live_gift_name;
        public String live_gift_number;

        public String getConsume() {
            return consume;
        }

        public String getTime() {
            return time;
        }

        public String getLive_gift_logo() {
            return live_gift_logo;
        }

        public String getLive_gift_name() {
            return live_gift_name;
        }

        public String getLive_gift_number() {
            return live_gift_number;
        }

        public void setConsume(String consume) {
            this.consume = consume;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setLive_gift_logo(String live_gift_logo) {
            this.live_gift_logo = live_gift_logo;
        }

        public void setLive_gift_name(String live_gift_name) {
            this.live_gift_name = live_gift_name;
        }

        public void setLive_gift_number(String live_gift_number) {
            this.live_gift_number = live_gift_number;
        }
    }

    /**
     * Also static and independent of GiftItem; its setters store arguments unchanged, so empty or
     * null values pass straight through.
     */
    public static class User {

        public String user_avatar;
        public String user_id;
        public String user_nickname;
        public String user_sex;

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_sex() {
            return user_sex;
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

        public void setUser_sex(String user_sex) {
            this.user_sex = user_sex;
        }
    }
}
