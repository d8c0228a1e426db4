/*
 * Holds invited users under d.invite_user: items lists each user's id, avatar, nickname,
 * user_level and user_invite_total, and total gives an overall count. Every value is a string, so
 * counts need parsing before use.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class HnInvitePeopleModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private InviteUserBean invite_user;

        public InviteUserBean getInvite_user() {
            return invite_user;
        }

        public static class InviteUserBean {
            private List<ItemsBean> items;
            /**
             * total is text and independent of items.size(), so counting the list and reading
             * total can give different numbers, e.g. 10 items against "37".
             */
            private String total;

            public List<ItemsBean> getItems() {
                return items;
            }

            public String getTotal() {
                return total;
            }

            public static class ItemsBean {
                private String user_id;
                private String user_avatar;
                private String user_nickname;
                private String user_level;
                private String user_invite_total;

                public String getUser_id() {
                    return user_id;
                }

                public String getUser_avatar() {
                    return user_avatar;
                }

                public String getUser_nickname() {
                    return user_nickname;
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
}
