/*
 * Nests followed users as follows, then items. Each row gives a user's id, avatar, nickname,
 * intro, level, sex and an is_remind flag. A reader checks getFollows and getItems for null before
 * walking the rows.
 */
package com.lanlalor.xiubo.model.bean;

import java.util.List;

public class HnLiveNoticeBean {
    private FollowsBean follows;

    public FollowsBean getFollows() {
        return follows;
    }

    public static class FollowsBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String user_id;
            private String user_avatar;
            private String user_nickname;
            private String user_intro;
            private String user_level;
            private String user_sex;
            /**
             * is_remind is a string flag and the only field with a setter, so a row's reminder
             * state can be changed in place; it holds whatever string the caller writes.
             */
            private String is_remind;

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

            public String getUser_level() {
                return user_level;
            }

            public String getUser_sex() {
                return user_sex;
            }

            public String getIs_remind() {
                return is_remind;
            }

            public void setIs_remind(String is_remind) {
                this.is_remind = is_remind;
            }
        }
    }
}
