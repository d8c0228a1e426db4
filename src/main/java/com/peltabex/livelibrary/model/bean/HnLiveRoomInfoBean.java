/*
 * Groups the data for entering a room into four nested parts: the anchor's profile and counters,
 * the running PK, the stream and the viewer's own state. The root and every nested type implement
 * Serializable, so the whole tree can go through Java serialization; a new field of a
 * non-serializable type would make writing fail with NotSerializableException. Flags, counts,
 * coins and times are all Strings, so callers parse or compare them with equals. Each part is null
 * until set, so callers check the part before reading its fields.
 */
package com.peltabex.livelibrary.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The room a viewer enters (/live/room/join, "join_live_room"): the anchor, a running PK, the stream and the viewer's state.
 */
public class HnLiveRoomInfoBean implements Serializable {
    public AnchorBean anchor;
    /**
     * A separate object from the anchor part's anchor_pk_status string; nothing in this class
     * keeps the two consistent.
     */
    public PkBean pk;
    public LiveBean live;
    public UserBean user;
    public static class AnchorBean implements Serializable {
        public String user_id;
        public String user_nickname;
        public String user_avatar;
        public String user_level;
        public String user_dot;
        public String anchor_level;
        /**
         * The online count as a String; adding one join to "12" gives 13 only after
         * Integer.parseInt, while string concatenation would give "121".
         */
        public String anchor_live_onlines;
        public String anchor_live_title;
        public String anchor_pk_status;
        /**
         * The same name also exists in LiveBean; the two are separate fields, and setting one
         * leaves the other unchanged.
         */
        public String anchor_live_pay;
        /**
         * UserBean also has an is_follow field of its own; a follow change has to update whichever
         * copy the screen reads.
         */
        public String is_follow;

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

        public String getUser_dot() {
            return user_dot;
        }

        public void setUser_dot(String user_dot) {
            this.user_dot = user_dot;
        }

        public String getAnchor_level() {
            return anchor_level;
        }

        public void setAnchor_level(String anchor_level) {
            this.anchor_level = anchor_level;
        }

        public String getAnchor_live_onlines() {
            return anchor_live_onlines;
        }

        public void setAnchor_live_onlines(String anchor_live_onlines) {
            this.anchor_live_onlines = anchor_live_onlines;
        }

        public String getAnchor_live_title() {
            return anchor_live_title;
        }

        public void setAnchor_live_title(String anchor_live_title) {
            this.anchor_live_title = anchor_live_title;
        }

        public String getAnchor_pk_status() {
            return anchor_pk_status;
        }

        public void setAnchor_pk_status(String anchor_pk_status) {
            this.anchor_pk_status = anchor_pk_status;
        }

        public String getAnchor_live_pay() {
            return anchor_live_pay;
        }

        public void setAnchor_live_pay(String anchor_live_pay) {
            this.anchor_live_pay = anchor_live_pay;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }
    }
    /**
     * Describes the running PK as two sides, red and blue, each with a value, a dot value and a
     * list of user strings.
     */
    public static class PkBean implements Serializable {
        public String pk_log_id;
        public String red;
        public String blue;
        public String red_dot;
        public String blue_dot;
        /**
         * Both lists are null until set, so check them before iterating or taking their size.
         */
        public List<String> red_user;
        public List<String> blue_user;
        /**
         * Only the red side has nickname and avatar fields; there are no matching blue fields in
         * this class.
         */
        public String red_user_nickname;
        public String red_user_avatar;
        /**
         * The five time-related values are Strings with no unit fixed in this class; each must be
         * parsed before any arithmetic, and a non-numeric value makes Integer.parseInt throw
         * NumberFormatException.
         */
        public String start_time;
        public String now;
        public String pk_time;
        public String punish_time;
        public String count_down_time;
        /**
         * A String like the rest; compare it with equals, since two equal strings need not be the
         * same object and == would then be false.
         */
        public String winner;

        public String getPk_log_id() {
            return pk_log_id;
        }

        public void setPk_log_id(String pk_log_id) {
            this.pk_log_id = pk_log_id;
        }

        public String getRed() {
            return red;
        }

        public void setRed(String red) {
            this.red = red;
        }

        public String getBlue() {
            return blue;
        }

        public void setBlue(String blue) {
            this.blue = blue;
        }

        public String getRed_dot() {
            return red_dot;
        }

        public void setRed_dot(String red_dot) {
            this.red_dot = red_dot;
        }

        public String getBlue_dot() {
            return blue_dot;
        }

        public void setBlue_dot(String blue_dot) {
            this.blue_dot = blue_dot;
        }

        public List<String> getRed_user() {
            return red_user;
        }

        public void setRed_user(List<String> red_user) {
            this.red_user = red_user;
        }

        public List<String> getBlue_user() {
            return blue_user;
        }

        public void setBlue_user(List<String> blue_user) {
            this.blue_user = blue_user;
        }

        public String getRed_user_nickname() {
            return red_user_nickname;
        }

        public void setRed_user_nickname(String red_user_nickname) {
            this.red_user_nickname = red_user_nickname;
        }

        public String getRed_user_avatar() {
            return red_user_avatar;
        }

        public void setRed_user_avatar(String red_user_avatar) {
            this.red_user_avatar = red_user_avatar;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getNow() {
            return now;
        }

        public void setNow(String now) {
            this.now = now;
        }

        public String getPk_time() {
            return pk_time;
        }

        public void setPk_time(String pk_time) {
            this.pk_time = pk_time;
        }

        public String getPunish_time() {
            return punish_time;
        }

        public void setPunish_time(String punish_time) {
            this.punish_time = punish_time;
        }

        public String getCount_down_time() {
            return count_down_time;
        }

        public void setCount_down_time(String count_down_time) {
            this.count_down_time = count_down_time;
        }

        public String getWinner() {
            return winner;
        }

        public void setWinner(String winner) {
            this.winner = winner;
        }
    }
    /**
     * Null until set, so reading play_url or chat_room_id without checking live first throws
     * NullPointerException.
     */
    public static class LiveBean implements Serializable {
        public String play_url;
        public String chat_room_id;
        public String anchor_live_pay;

        public String getPlay_url() {
            return play_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }

        public String getChat_room_id() {
            return chat_room_id;
        }

        public void setChat_room_id(String chat_room_id) {
            this.chat_room_id = chat_room_id;
        }

        public String getAnchor_live_pay() {
            return anchor_live_pay;
        }

        public void setAnchor_live_pay(String anchor_live_pay) {
            this.anchor_live_pay = anchor_live_pay;
        }
    }
    /**
     * The viewer's balance and four flags, all Strings, so a check such as is_pay needs equals
     * against the exact string value rather than a boolean test.
     */
    public static class UserBean implements Serializable {
        /**
         * The balance as a String; to compare it with a price, parse both first, e.g. "100" and
         * "30" leave 70 only as numbers, while as Strings "100" sorts before "30".
         */
        public String user_coin;
        public String is_pay;
        public String is_follow;
        public String is_anchor_admin;
        public String is_deny_speak;

        public String getUser_coin() {
            return user_coin;
        }

        public void setUser_coin(String user_coin) {
            this.user_coin = user_coin;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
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
    }

    /**
     * The root accessors only read and write the public fields; assigning a field directly has the
     * same effect.
     */
    public AnchorBean getAnchor() {
        return anchor;
    }

    public void setAnchor(AnchorBean anchor) {
        this.anchor = anchor;
    }

    /**
     * Returns the pk field as it is, null when no PK object was set.
     */
    public PkBean getPk() {
        return pk;
    }

    public void setPk(PkBean pk) {
        this.pk = pk;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
