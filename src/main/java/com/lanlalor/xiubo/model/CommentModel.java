/*
 * Holds one page of comment rows plus two int counts, all in public fields that also have getters
 * and setters. Because every field is settable, a screen can change a row after parsing, such as
 * writing new like_num and is_like values when a like is toggled, without refetching the page.
 * total and pagetotal read 0 when the keys are absent.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

import java.util.List;

/**
 * A page of comments on a micro-video (/microvideo/comment/index), with d.total.
 */
public class CommentModel extends BaseResponseModel {

    public DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        public List<ItemsBean> items;
        /**
         * pagetotal and total are separate plain ints, and neither is checked against
         * items.size().
         */
        public int pagetotal;
        public int total;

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

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One comment; is_like is "0" when the user has not liked it.
         */
        public static class ItemsBean {
            public String id;
            public String user_nickname;
            public String user_avatar;
            public String content;
            public String add_time;
            /**
             * like_num is text, so changing it means parsing it, e.g. "12" becomes 13 and is
             * written back as "13"; null or non-numeric text makes Integer.parseInt throw.
             */
            public String like_num;
            public String is_like;
            /**
             * reply_comment and reply_user_nickname are optional text; a row without them keeps
             * null, so display code must check both before joining them into a line.
             */
            public String reply_comment;
            public String reply_user_nickname;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getLike_num() {
                return like_num;
            }

            public void setLike_num(String like_num) {
                this.like_num = like_num;
            }

            public String getIs_like() {
                return is_like;
            }

            public void setIs_like(String is_like) {
                this.is_like = is_like;
            }

            public String getReply_comment() {
                return reply_comment;
            }

            public void setReply_comment(String reply_comment) {
                this.reply_comment = reply_comment;
            }

            public String getReply_user_nickname() {
                return reply_user_nickname;
            }

            public void setReply_user_nickname(String reply_user_nickname) {
                this.reply_user_nickname = reply_user_nickname;
            }
        }
    }
}
