/*
 * Response model for one video's detail: the payload d is a flat DBean combining the uploader's
 * nickname, id and avatar, the play and share urls, three counters, title, category, price, a
 * status code and the viewer's like and follow flags. Every value except the two flags is a
 * String, so counts and price need parsing before any arithmetic. The accessors below only read or
 * assign their own field.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class HnVideoDetailModel extends BaseResponseModel {

    /**
     * like_num : 21
     * reply_num : 16
     * share_num : 21
     * title : ffsdfs
     * category_name : 电影
     * price : 20
     * status : [1,2,3,4] #1 审核中 2 正常 3 行政封停 4，简短审核不过 5 申诉 6 申诉失败
     * is_like : false
     * is_follow : false
     */

    public DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public static class DBean {
        /**
         * The first three fields describe the video's owner, kept flat in DBean rather than as a
         * nested user object.
         */
        public String user_nickname;
        public String user_id;
        public String user_avatar;
        public String play_url;
        public String share_url;
        /**
         * The three counters are Strings, e.g. like_num "21"; adding one needs Integer.parseInt
         * first, which throws on null or non-numeric text.
         */
        public String like_num;
        public String reply_num;
        public String share_num;
        public String title;
        public String category_name;
        /**
         * Price is text such as "20", not a number, so parse it before comparing or charging.
         */
        public String price;
        /**
         * Status is a String code, so compare it with "2" rather than the int 2.
         */
        public String status;
        /**
         * Unlike the counts these are primitive booleans, so until they are set both stay false.
         */
        public boolean is_like;
        public boolean is_follow;

        public String getCategory_name() {
            return category_name;
        }

        public String getLike_num() {
            return like_num;
        }

        public String getPlay_url() {
            return play_url;
        }

        public String getPrice() {
            return price;
        }

        public String getReply_num() {
            return reply_num;
        }

        public String getShare_num() {
            return share_num;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public boolean isIs_like() {
            return is_like;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public void setIs_like(boolean is_like) {
            this.is_like = is_like;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setReply_num(String reply_num) {
            this.reply_num = reply_num;
        }

        public void setShare_num(String share_num) {
            this.share_num = share_num;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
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
    }
}
