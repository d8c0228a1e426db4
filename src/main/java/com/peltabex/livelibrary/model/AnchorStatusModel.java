/*
 * Holds an anchor status response as d.anchor, a flat record of strings for one anchor's profile,
 * live state, counters, location and stream addresses. All three levels implement Serializable so
 * the whole tree can be written out, for example into an Android Bundle, and each nested object
 * must stay Serializable or writing fails with NotSerializableException. No serialVersionUID is
 * declared, so the runtime derives one from the class shape, and adding or removing a field
 * changes it. Every anchor value is text, numbers and flags included, so callers parse and compare
 * them themselves.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;

import java.io.Serializable;

/**
 * If BaseResponseModel is not itself Serializable, its fields are skipped when writing, and it
 * needs an accessible no-arg constructor for reading back.
 */
public class AnchorStatusModel extends BaseResponseModel implements Serializable {

    /**
     * Null when the response carried no d; getD returns it as is.
     */
    public DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    /**
     * One level of nesting whose only content is the anchor record, which stays null when absent.
     */
    public static class DBean implements Serializable {

        public AnchorBean anchor;

        public AnchorBean getAnchor() {
            return anchor;
        }

        public void setAnchor(AnchorBean anchor) {
            this.anchor = anchor;
        }

        /**
         * Flat anchor record in which each field defaults to null, so any getter below may return
         * null.
         */
        public static class AnchorBean implements Serializable {

            /**
             * The category id and its display name travel as two separate strings, and nothing
             * here keeps them in step.
             */
            public String anchor_category_id;
            public String anchor_category_name;
            /**
             * Time fields such as anchor_create_time, anchor_hot_time and anchor_update_time are
             * strings, so their format is whatever the sender used; no parsing happens here.
             */
            public String anchor_create_time;
            /**
             * anchor_dot and anchor_interval_dot are strings even when numeric, so arithmetic
             * needs parsing first, and Integer.parseInt throws NumberFormatException on a null or
             * empty value.
             */
            public String anchor_dot;
            public String anchor_exp;
            /**
             * anchor_forbid_time sits next to the anchor_is_forbid flag, and both are raw text.
             */
            public String anchor_forbid_time;
            /**
             * Counts such as anchor_guard_num and anchor_live_onlines are text too, so "10" sorts
             * before "9" unless they are parsed before comparing.
             */
            public String anchor_guard_num;
            public String anchor_hot_time;
            public String anchor_id;
            public String anchor_interval_dot;
            /**
             * Flags such as anchor_is_forbid, anchor_is_live and anchor_pk_status are strings, so
             * compare them with equals rather than ==.
             */
            public String anchor_is_forbid;
            public String anchor_is_live;
            public String anchor_last_live_time;
            /**
             * Latitude and longitude arrive as text, and Double.parseDouble rejects null and empty
             * values, so check them before converting.
             */
            public String anchor_lat;
            public String anchor_level;
            public String anchor_live_img;
            public String anchor_live_isrobot_total;
            public String anchor_live_like_total;
            public String anchor_live_log_number;
            public String anchor_live_onlines;
            public String anchor_live_pay;
            /**
             * Three play addresses, one per format named in the field, plus anchor_live_push_url
             * below; the caller picks the field that matches the player in use.
             */
            public String anchor_live_play_flv;
            public String anchor_live_play_m3u8;
            public String anchor_live_play_rtmp;
            public String anchor_live_push_url;
            public String anchor_live_time_total;
            public String anchor_live_title;
            public String anchor_live_total;
            public String anchor_lng;
            public String anchor_local;
            public String anchor_pk_status;
            public String anchor_ranking;
            public String anchor_type;
            public String anchor_update_time;
            public String user_id;

            /**
             * Accessors below only read or write their field, with no trimming or validation, so a
             * value set here is exactly what the public field shows.
             */
            public String getAnchor_category_id() {
                return anchor_category_id;
            }

            public void setAnchor_category_id(String anchor_category_id) {
                this.anchor_category_id = anchor_category_id;
            }

            public String getAnchor_category_name() {
                return anchor_category_name;
            }

            public void setAnchor_category_name(String anchor_category_name) {
                this.anchor_category_name = anchor_category_name;
            }

            public String getAnchor_create_time() {
                return anchor_create_time;
            }

            public void setAnchor_create_time(String anchor_create_time) {
                this.anchor_create_time = anchor_create_time;
            }

            public String getAnchor_dot() {
                return anchor_dot;
            }

            public void setAnchor_dot(String anchor_dot) {
                this.anchor_dot = anchor_dot;
            }

            public String getAnchor_exp() {
                return anchor_exp;
            }

            public void setAnchor_exp(String anchor_exp) {
                this.anchor_exp = anchor_exp;
            }

            public String getAnchor_forbid_time() {
                return anchor_forbid_time;
            }

            public void setAnchor_forbid_time(String anchor_forbid_time) {
                this.anchor_forbid_time = anchor_forbid_time;
            }

            public String getAnchor_guard_num() {
                return anchor_guard_num;
            }

            public void setAnchor_guard_num(String anchor_guard_num) {
                this.anchor_guard_num = anchor_guard_num;
            }

            public String getAnchor_hot_time() {
                return anchor_hot_time;
            }

            public void setAnchor_hot_time(String anchor_hot_time) {
                this.anchor_hot_time = anchor_hot_time;
            }

            /**
             * anchor_id and user_id are separate fields, and nothing here ties them together.
             */
            public String getAnchor_id() {
                return anchor_id;
            }

            public void setAnchor_id(String anchor_id) {
                this.anchor_id = anchor_id;
            }

            public String getAnchor_interval_dot() {
                return anchor_interval_dot;
            }

            public void setAnchor_interval_dot(String anchor_interval_dot) {
                this.anchor_interval_dot = anchor_interval_dot;
            }

            public String getAnchor_is_forbid() {
                return anchor_is_forbid;
            }

            public void setAnchor_is_forbid(String anchor_is_forbid) {
                this.anchor_is_forbid = anchor_is_forbid;
            }

            /**
             * Returns the raw live flag text, or null if it was never set.
             */
            public String getAnchor_is_live() {
                return anchor_is_live;
            }

            public void setAnchor_is_live(String anchor_is_live) {
                this.anchor_is_live = anchor_is_live;
            }

            public String getAnchor_last_live_time() {
                return anchor_last_live_time;
            }

            public void setAnchor_last_live_time(String anchor_last_live_time) {
                this.anchor_last_live_time = anchor_last_live_time;
            }

            /**
             * Raw latitude text; see the parsing note on the field.
             */
            public String getAnchor_lat() {
                return anchor_lat;
            }

            public void setAnchor_lat(String anchor_lat) {
                this.anchor_lat = anchor_lat;
            }

            public String getAnchor_level() {
                return anchor_level;
            }

            public void setAnchor_level(String anchor_level) {
                this.anchor_level = anchor_level;
            }

            public String getAnchor_live_img() {
                return anchor_live_img;
            }

            public void setAnchor_live_img(String anchor_live_img) {
                this.anchor_live_img = anchor_live_img;
            }

            public String getAnchor_live_isrobot_total() {
                return anchor_live_isrobot_total;
            }

            public void setAnchor_live_isrobot_total(String anchor_live_isrobot_total) {
                this.anchor_live_isrobot_total = anchor_live_isrobot_total;
            }

            public String getAnchor_live_like_total() {
                return anchor_live_like_total;
            }

            public void setAnchor_live_like_total(String anchor_live_like_total) {
                this.anchor_live_like_total = anchor_live_like_total;
            }

            public String getAnchor_live_log_number() {
                return anchor_live_log_number;
            }

            public void setAnchor_live_log_number(String anchor_live_log_number) {
                this.anchor_live_log_number = anchor_live_log_number;
            }

            public String getAnchor_live_onlines() {
                return anchor_live_onlines;
            }

            public void setAnchor_live_onlines(String anchor_live_onlines) {
                this.anchor_live_onlines = anchor_live_onlines;
            }

            public String getAnchor_live_pay() {
                return anchor_live_pay;
            }

            public void setAnchor_live_pay(String anchor_live_pay) {
                this.anchor_live_pay = anchor_live_pay;
            }

            public String getAnchor_live_play_flv() {
                return anchor_live_play_flv;
            }

            public void setAnchor_live_play_flv(String anchor_live_play_flv) {
                this.anchor_live_play_flv = anchor_live_play_flv;
            }

            public String getAnchor_live_play_m3u8() {
                return anchor_live_play_m3u8;
            }

            public void setAnchor_live_play_m3u8(String anchor_live_play_m3u8) {
                this.anchor_live_play_m3u8 = anchor_live_play_m3u8;
            }

            /**
             * The rtmp, flv and m3u8 getters each return their own address, and none falls back to
             * another when empty.
             */
            public String getAnchor_live_play_rtmp() {
                return anchor_live_play_rtmp;
            }

            public void setAnchor_live_play_rtmp(String anchor_live_play_rtmp) {
                this.anchor_live_play_rtmp = anchor_live_play_rtmp;
            }

            /**
             * The push address lives in the same record as the play addresses but is a separate
             * value.
             */
            public String getAnchor_live_push_url() {
                return anchor_live_push_url;
            }

            public void setAnchor_live_push_url(String anchor_live_push_url) {
                this.anchor_live_push_url = anchor_live_push_url;
            }

            public String getAnchor_live_time_total() {
                return anchor_live_time_total;
            }

            public void setAnchor_live_time_total(String anchor_live_time_total) {
                this.anchor_live_time_total = anchor_live_time_total;
            }

            public String getAnchor_live_title() {
                return anchor_live_title;
            }

            public void setAnchor_live_title(String anchor_live_title) {
                this.anchor_live_title = anchor_live_title;
            }

            public String getAnchor_live_total() {
                return anchor_live_total;
            }

            public void setAnchor_live_total(String anchor_live_total) {
                this.anchor_live_total = anchor_live_total;
            }

            public String getAnchor_lng() {
                return anchor_lng;
            }

            public void setAnchor_lng(String anchor_lng) {
                this.anchor_lng = anchor_lng;
            }

            public String getAnchor_local() {
                return anchor_local;
            }

            public void setAnchor_local(String anchor_local) {
                this.anchor_local = anchor_local;
            }

            /**
             * Raw pk status text rather than an enum, so unknown values pass through unchanged.
             */
            public String getAnchor_pk_status() {
                return anchor_pk_status;
            }

            public void setAnchor_pk_status(String anchor_pk_status) {
                this.anchor_pk_status = anchor_pk_status;
            }

            public String getAnchor_ranking() {
                return anchor_ranking;
            }

            public void setAnchor_ranking(String anchor_ranking) {
                this.anchor_ranking = anchor_ranking;
            }

            public String getAnchor_type() {
                return anchor_type;
            }

            public void setAnchor_type(String anchor_type) {
                this.anchor_type = anchor_type;
            }

            public String getAnchor_update_time() {
                return anchor_update_time;
            }

            public void setAnchor_update_time(String anchor_update_time) {
                this.anchor_update_time = anchor_update_time;
            }

            /**
             * user_id is read and written independently of anchor_id.
             */
            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
