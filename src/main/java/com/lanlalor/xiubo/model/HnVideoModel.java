/*
 * Every class here pairs public fields with getters and setters, so a value can be reached
 * directly or through its accessor. This also means a page can be built in code as well as filled
 * from data. Each video item carries owner, title, cover, category, counts, price and status as
 * strings, plus one boolean, needPay.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

import java.util.List;

/**
 * A page of short videos (/video/app/list): d.items and the page count d.pagetotal.
 */
public class HnVideoModel extends BaseResponseModel {

    public DBean d;

    public DBean getD() {
        return d;
    }

    /**
     * Replaces the whole payload; callers still holding the old DBean keep it unchanged.
     */
    public void setD(DBean d) {
        this.d = d;
    }

    public static class DBean {
        public List<ItemsBean> items;
        /**
         * An int, so it reads 0 when the data leaves it out, and it is not checked against the
         * items list.
         */
        public int pagetotal;

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Stores the list reference as given, without copying, so later changes to the caller's
         * list show through getItems().
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public int getPagetotal() {
            return pagetotal;
        }

        public void setPagetotal(int pagetotal) {
            this.pagetotal = pagetotal;
        }

        /**
         * One video; status 1 in review, 2 shown, 3 blocked, 4 rejected.
         */
        public static class ItemsBean {
            /**
             * The ids are strings, so two ids must be compared with equals, not ==.
             */
            public String id;
            public String user_id;
            public String title;
            public String cover;
            public String category_id;
            public String category_name;
            public String create_time;
            /**
             * Duration and the three counts are strings. Adding them needs parsing first, and
             * sorting them as text puts "10" before "9".
             */
            public String duration;
            public String like_num;
            public String reply_num;
            public String watch_num;
            /**
             * A string; any comparison against zero is done by the reader after parsing.
             */
            public String price;
            /**
             * The codes in the class comment arrive as strings, so a reader compares with
             * "2".equals(status). setStatus accepts any string, so an unlisted value is stored as
             * it is.
             */
            public String status;
            public String user_avatar;
            public String user_nickname;
            /**
             * Defaults to false, and nothing here derives it from price; it stays false until
             * setNeedPay(true) is called or the data sets it.
             */
            public boolean needPay;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getLike_num() {
                return like_num;
            }

            public void setLike_num(String like_num) {
                this.like_num = like_num;
            }

            public String getReply_num() {
                return reply_num;
            }

            public void setReply_num(String reply_num) {
                this.reply_num = reply_num;
            }

            public String getWatch_num() {
                return watch_num;
            }

            public void setWatch_num(String watch_num) {
                this.watch_num = watch_num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public boolean isNeedPay() {
                return needPay;
            }

            public void setNeedPay(boolean needPay) {
                this.needPay = needPay;
            }
        }
    }
}
