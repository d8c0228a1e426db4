/*
 * Wraps a paged list of coin records: d.items lists each record's source type, name and logo,
 * recipient nickname, coin amount and creation time. d.pagetotal is an int page count.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class MarketExpenseCalendarModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private List<ItemsBean> items;
        private int pagetotal;

        public List<ItemsBean> getItems() {
            return items;
        }

        public int getPagetotal() {
            return pagetotal;
        }

        public static class ItemsBean {
            /**
             * Source_type is a string with no constants here, so readers branch on its text. Each
             * record's fields stay as filled, since there are no setters.
             */
            private String source_type;
            private String source_name;
            private String source_logo;
            private String recipient_nickname;
            private String coin;
            private String create_time;

            public String getSource_type() {
                return source_type;
            }

            public String getSource_name() {
                return source_name;
            }

            public String getSource_logo() {
                return source_logo;
            }

            public String getRecipient_nickname() {
                return recipient_nickname;
            }

            public String getCoin() {
                return coin;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
