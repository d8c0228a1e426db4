/*
 * Exposes public fields alongside matching getters, so callers may read either way and both see
 * the same value. total and pagetotal are separate ints from the data, and nothing here derives
 * one from the other or from items.size().
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

import java.util.List;

/**
 * A page of comments on a short video: d.items, d.total and d.pagetotal.
 */
public class HnVideoCommModel extends BaseResponseModel {

    public DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        public List<ItemsBean> items;
        /**
         * Both default to 0 when the data omits them.
         */
        public int total;
        public int pagetotal;

        public List<ItemsBean> getItems() {
            return items;
        }

        public int getTotal() {
            return total;
        }

        public int getPagetotal() {
            return pagetotal;
        }

        public static class ItemsBean {
            /**
             * These fields are public and mutable even though only getters are declared, so any
             * code can overwrite a comment in place.
             */
            public String id;
            public String user_id;
            public String user_nickname;
            public String user_avatar;
            public String content;
            public String create_time;
            public String reply_user_nickname;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getReply_user_nickname() {
                return reply_user_nickname;
            }
        }
    }
}
