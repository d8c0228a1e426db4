/*
 * Wraps a received-gift log: d carries amount_total beside record_list.items, and each item pairs
 * a gift record (consume, gift name, count, time) with a user's nickname. Reading goes getD(),
 * getRecord_list() and getItems(), then getGift() or getUser(). Nothing is computed here, so a
 * missing level returns null.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class HnReceiveGiftLogModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        /**
         * Delivered as a string and held apart from the items, so it need not equal the sum of the
         * consume values in the list shown.
         */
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
                private GiftBean gift;
                private UserBean user;

                public GiftBean getGift() {
                    return gift;
                }

                public UserBean getUser() {
                    return user;
                }

                public static class GiftBean {
                    private String consume;
                    private String live_gift_name;
                    /**
                     * The count is a string too, so any arithmetic on it needs parsing first.
                     */
                    private String live_gift_number;
                    private String time;

                    public String getConsume() {
                        return consume;
                    }

                    public String getLive_gift_name() {
                        return live_gift_name;
                    }

                    public String getLive_gift_number() {
                        return live_gift_number;
                    }

                    public String getTime() {
                        return time;
                    }
                }

                public static class UserBean {
                    private String user_nickname;

                    public String getUser_nickname() {
                        return user_nickname;
                    }
                }
            }
        }
    }
}
