/*
 * Wraps invited-user data in invite_user, which holds the items rows and a total kept as a String.
 * Each row gives an invited user's avatar, nickname, sex, level and user_invite_total, all as
 * strings.
 */
package com.lanlalor.xiubo.model.bean;

import java.util.List;

public class HnInviteUserBean {
    private InviteUserBean invite_user;

    public InviteUserBean getInvite_user() {
        return invite_user;
    }

    public static class InviteUserBean {
        private List<ItemsBean> items;
        /**
         * total is text, so showing it needs no conversion, but comparing it needs a parse.
         */
        private String total;

        public List<ItemsBean> getItems() {
            return items;
        }

        public String getTotal() {
            return total;
        }

        public static class ItemsBean {
            private String user_avatar;
            private String user_nickname;
            private String user_sex;
            private String user_level;
            /**
             * user_invite_total is a per-row string count, separate from the list-wide total.
             */
            private String user_invite_total;

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getUser_sex() {
                return user_sex;
            }

            public String getUser_level() {
                return user_level;
            }

            public String getUser_invite_total() {
                return user_invite_total;
            }
        }
    }
}
