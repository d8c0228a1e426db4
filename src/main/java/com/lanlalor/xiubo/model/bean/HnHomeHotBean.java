/*
 * Holds a page of live list entries and two recommend lists, each a list of ItemsBean, plus an int
 * pagetotal. Every field is public and also has a getter and setter, so both paths read and write
 * the same value. Each ItemsBean is one anchor whose fields are all strings, even counts and
 * flags.
 */
package com.lanlalor.xiubo.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a live list: the anchors in items, the page count, and on the hot list the top
 * three (recommend_1) and the rest of the recommend row (recommend_2).
 */
public class HnHomeHotBean {
    /**
     * items has no initial value, so it is null until set, unlike the two recommend lists.
     */
    public List<ItemsBean> items;
    public int pagetotal;
    /**
     * Both recommend lists start empty, so a reader can loop over them when the payload omits
     * them; assigning null through a setter or the public field still leaves null.
     */
    public List<ItemsBean> recommend_1 = new ArrayList<>();
    public List<ItemsBean> recommend_2 = new ArrayList<>();

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public int getPagetotal() {
        return pagetotal;
    }

    public void setPagetotal(int pagetotal) {
        this.pagetotal = pagetotal;
    }

    public List<ItemsBean> getRecommend_1() {
        return recommend_1;
    }

    /**
     * Stores the passed reference without copying it, so later changes to that list show through
     * this bean.
     */
    public void setRecommend_1(List<ItemsBean> recommend_1) {
        this.recommend_1 = recommend_1;
    }

    public List<ItemsBean> getRecommend_2() {
        return recommend_2;
    }

    public void setRecommend_2(List<ItemsBean> recommend_2) {
        this.recommend_2 = recommend_2;
    }

    public static class ItemsBean {
        /**
         * user_id is a String, so matching it against numeric ids needs a parse or a string
         * compare.
         */
        public String user_id;
        public String user_nickname;
        public String user_avatar;
        public String user_level;
        /**
         * The two category ids are separate fields, and either may be null when absent.
         */
        public String anchor_category_id;
        public String anchor_game_category_id;
        /**
         * anchor_is_live is a text flag, so callers compare it as a string rather than a boolean.
         */
        public String anchor_is_live;
        public String anchor_live_img;
        /**
         * anchor_live_onlines is a count held as text; parse it before sorting or summing.
         */
        public String anchor_live_onlines;
        /**
         * anchor_live_pay is text too, so any check on it is a string comparison or a parse.
         */
        public String anchor_live_pay;
        public String anchor_live_title;
        public String anchor_local;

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

        public String getAnchor_category_id() {
            return anchor_category_id;
        }

        public void setAnchor_category_id(String anchor_category_id) {
            this.anchor_category_id = anchor_category_id;
        }

        public String getAnchor_game_category_id() {
            return anchor_game_category_id;
        }

        public void setAnchor_game_category_id(String anchor_game_category_id) {
            this.anchor_game_category_id = anchor_game_category_id;
        }

        public String getAnchor_is_live() {
            return anchor_is_live;
        }

        public void setAnchor_is_live(String anchor_is_live) {
            this.anchor_is_live = anchor_is_live;
        }

        public String getAnchor_live_img() {
            return anchor_live_img;
        }

        public void setAnchor_live_img(String anchor_live_img) {
            this.anchor_live_img = anchor_live_img;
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

        public String getAnchor_live_title() {
            return anchor_live_title;
        }

        public void setAnchor_live_title(String anchor_live_title) {
            this.anchor_live_title = anchor_live_title;
        }

        public String getAnchor_local() {
            return anchor_local;
        }

        public void setAnchor_local(String anchor_local) {
            this.anchor_local = anchor_local;
        }
    }
}
