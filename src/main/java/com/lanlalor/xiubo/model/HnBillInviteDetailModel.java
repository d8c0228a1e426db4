/*
 * Holds invite reward records three levels deep: d.record_list.items, where each item pairs a user
 * (invite_level, user_nickname) with an invite (reward_type, consume, time). Reaching one amount
 * takes getD().getRecord_list().getItems().get(i).getInvite().getConsume(), and any link in that
 * chain can be null if the response omits it.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class HnBillInviteDetailModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private RecordListBean record_list;

        public RecordListBean getRecord_list() {
            return record_list;
        }

        public static class RecordListBean {
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                private UserBean user;
                private InviteBean invite;

                public UserBean getUser() {
                    return user;
                }

                public InviteBean getInvite() {
                    return invite;
                }

                public static class UserBean {
                    /**
                     * invite_level is text and sits on the user side, not in the invite record.
                     */
                    private String invite_level;
                    private String user_nickname;

                    public String getInvite_level() {
                        return invite_level;
                    }

                    public String getUser_nickname() {
                        return user_nickname;
                    }
                }

                public static class InviteBean {
                    /**
                     * reward_type, consume and time are all strings; consume must be parsed before
                     * summing, e.g. "1.5" and "2" total 3.5, and a null entry fails the parse.
                     */
                    private String reward_type;
                    private String consume;
                    private String time;

                    public String getReward_type() {
                        return reward_type;
                    }

                    public String getConsume() {
                        return consume;
                    }

                    public String getTime() {
                        return time;
                    }
                }
            }
        }
    }
}
