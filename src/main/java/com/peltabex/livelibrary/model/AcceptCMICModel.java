/*
 * Carries a server response whose d object holds the timing, push address and other-party profile
 * of a link session. Every field of D is public and is also mirrored by plain getters and setters,
 * so both access paths read the same value.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;

public class AcceptCMICModel extends BaseResponseModel {
    /**
     * Null until set, so callers check it before reading the fields of D.
     */
    public D d;

    public D getD() {
        return d;
    }

    public void setD(D d) {
        this.d = d;
    }

    /**
     * Fields that are never filled keep Java defaults: false for end_lm_times, 0 for the numbers
     * and null for the strings, so a countdown of 0 cannot be told apart from a missing one.
     */
    public static class D {
        /**
         * end_lm_times : 是否结束
         * lm_count_down : 连麦剩余时间
         * lm_time : 连麦总时间
         * lm_wait_time : 准备时间
         * now : 当前服务器时间
         * push_url : 推流地址
         * start_time : 开始连麦时间
         * user_id : 接收连麦id（对方id）
         * user_level : 用户等级
         * user_nickname : 用户昵称
         */

        public String anchor_id;
        /**
         * Read through either isEnd_lm_times or getEnd_lm_times, which both return this same
         * field.
         */
        public boolean end_lm_times;
        public int lm_count_down;
        public int lm_time;
        public int lm_wait_time;
        /**
         * max_end_times has no entry in the notes above, and its meaning is not set by this class.
         */
        public int max_end_times;
        /**
         * now and start_time are long while the other counters are int, so values beyond
         * 2147483647 fit only in these two.
         */
        public long now;
        public String push_url;
        public long start_time;
        /**
         * The other side's profile fields are all strings, user_level included, so a numeric level
         * must be parsed by the caller.
         */
        public String user_avatar;
        public String user_id;
        public String user_level;
        public String user_nickname;

        public String getAnchor_id() {
            return anchor_id;
        }

        public void setAnchor_id(String anchor_id) {
            this.anchor_id = anchor_id;
        }

        public boolean isEnd_lm_times() {
            return end_lm_times;
        }

        public void setEnd_lm_times(boolean end_lm_times) {
            this.end_lm_times = end_lm_times;
        }

        public int getLm_count_down() {
            return lm_count_down;
        }

        public void setLm_count_down(int lm_count_down) {
            this.lm_count_down = lm_count_down;
        }

        public int getLm_time() {
            return lm_time;
        }

        public void setLm_time(int lm_time) {
            this.lm_time = lm_time;
        }

        public int getLm_wait_time() {
            return lm_wait_time;
        }

        public void setLm_wait_time(int lm_wait_time) {
            this.lm_wait_time = lm_wait_time;
        }

        public int getMax_end_times() {
            return max_end_times;
        }

        public void setMax_end_times(int max_end_times) {
            this.max_end_times = max_end_times;
        }

        public long getNow() {
            return now;
        }

        public void setNow(long now) {
            this.now = now;
        }

        public String getPush_url() {
            return push_url;
        }

        public void setPush_url(String push_url) {
            this.push_url = push_url;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_level() {
            return user_level;
        }

        public void setUser_level(String user_level) {
            this.user_level = user_level;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        /**
         * Second accessor for end_lm_times alongside isEnd_lm_times; both give the same value.
         */
        public boolean getEnd_lm_times() {
            return end_lm_times;
        }
    }
}
