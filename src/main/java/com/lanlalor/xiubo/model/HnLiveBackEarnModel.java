/*
 * Holds earnings records: d.amount_total as one string and d.items with a user_nickname, consume
 * and time per row.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class HnLiveBackEarnModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        /**
         * amount_total comes from the response and is not computed from items, so it can differ
         * from the sum of each row's consume.
         */
        private String amount_total;
        private List<ItemsBean> items;

        public String getAmount_total() {
            return amount_total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String user_nickname;
            private String consume;
            private String time;

            public String getUser_nickname() {
                return user_nickname;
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
