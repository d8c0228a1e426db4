/*
 * Holds an income summary: amount_total as text, and record_list, whose items each pair a UserBean
 * holding only a nickname with an InviteBean holding time, reward_type and consume. Readers go
 * through getRecord_list, getItems, then getUser or getInvite, and any link in that chain may be
 * null.
 */
package com.lanlalor.xiubo.model.bean;

import java.util.List;

public class HnIncomeDetailsBean {
    private String amount_total;
    private RecordListBean record_list;

    public String getAmount_total() {
        return amount_total;
    }

    public RecordListBean getRecord_list() {
        return record_list;
    }

    public static class RecordListBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            /**
             * user and invite are separate objects in each row, so one can be null while the other
             * is set.
             */
            private UserBean user;
            private InviteBean invite;

            public UserBean getUser() {
                return user;
            }

            public InviteBean getInvite() {
                return invite;
            }

            public static class UserBean {
                private String user_nickname;

                public String getUser_nickname() {
                    return user_nickname;
                }
            }

            public static class InviteBean {
                private String time;
                private String reward_type;
                /**
                 * consume is a string amount; parse it before any arithmetic.
                 */
                private String consume;

                public String getTime() {
                    return time;
                }

                public String getReward_type() {
                    return reward_type;
                }

                public String getConsume() {
                    return consume;
                }
            }
        }
    }
}
