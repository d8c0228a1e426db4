/*
 * Maps a three-level payload (d, then recharge_list, then items) onto nested classes, and each
 * ItemsBean row holds time, coin and status as strings. Any level may be null, so a reader checks
 * getD, getRecharge_list and getItems in turn.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class PayLogModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private RechargeListBean recharge_list;

        public RechargeListBean getRecharge_list() {
            return recharge_list;
        }

        public static class RechargeListBean {
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                private String time;
                /**
                 * coin is kept as text, so any sum or comparison needs a parse first.
                 */
                private String coin;
                private String status;

                public String getTime() {
                    return time;
                }

                public String getCoin() {
                    return coin;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
