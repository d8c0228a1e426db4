/*
 * Describes a list of users under fans.items, each with id, avatar, nickname, intro, sex, a live
 * flag string and a follow status. Unlike the neighbouring models it does not extend
 * BaseResponseModel, so it carries no base response fields of its own.
 */
package com.lanlalor.xiubo.model;

import java.util.List;

public class HnMyFansBean {
    private FansBean fans;

    public FansBean getFans() {
        return fans;
    }

    public static class FansBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String user_id;
            private String user_avatar;
            private String user_nickname;
            private String user_intro;
            private String user_sex;
            private String anchor_is_live;
            /**
             * The only mutable field: setFollow_status overwrites it in place, so a list holding
             * this item shows the new value without a refetch. Being an int, a missing value reads
             * as 0.
             */
            private int follow_status;

            public String getUser_id() {
                return user_id;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getUser_intro() {
                return user_intro;
            }

            public String getUser_sex() {
                return user_sex;
            }

            public String getAnchor_is_live() {
                return anchor_is_live;
            }

            public int getFollow_status() {
                return follow_status;
            }

            public void setFollow_status(int follow_status) {
                this.follow_status = follow_status;
            }
        }
    }
}
