/*
 * Wraps a sent-gift log: d.record_list.items pairs each gift record (logo, name, count, consume,
 * time) with an anchor's nickname. It mirrors the received-gift log's layout but has no total
 * amount, and it names the other side anchor instead of user. The nested classes are distinct
 * types, so one log cannot be read through the other's classes.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class HnSendGiftLogModel extends BaseResponseModel {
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
                private GiftBean gift;
                private AnchorBean anchor;

                public GiftBean getGift() {
                    return gift;
                }

                public AnchorBean getAnchor() {
                    return anchor;
                }

                public static class GiftBean {
                    /**
                     * Present here but absent from the received-gift record, so only this log
                     * offers a gift logo to display.
                     */
                    private String live_gift_logo;
                    private String live_gift_name;
                    private String live_gift_number;
                    /**
                     * Consume and time are strings that the caller parses or formats.
                     */
                    private String consume;
                    private String time;

                    public String getLive_gift_logo() {
                        return live_gift_logo;
                    }

                    public String getLive_gift_name() {
                        return live_gift_name;
                    }

                    public String getLive_gift_number() {
                        return live_gift_number;
                    }

                    public String getConsume() {
                        return consume;
                    }

                    public String getTime() {
                        return time;
                    }
                }

                public static class AnchorBean {
                    private String user_nickname;

                    public String getUser_nickname() {
                        return user_nickname;
                    }
                }
            }
        }
    }
}
