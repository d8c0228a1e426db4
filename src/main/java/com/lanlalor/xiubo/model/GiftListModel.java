/*
 * Holds one page of gift records: d has the items list and an int pagetotal, and each GiftItem
 * gives a user_nickname and user_avatar with the gift's name, logo, number, a consume figure and a
 * time. Every GiftItem value is a string, so counts and amounts must be parsed before any
 * arithmetic.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.ArrayList;

public class GiftListModel extends BaseResponseModel {
    public boolean result;
    private Bean d;

    public Bean getD() {
        return d;
    }

    public static class Bean {
        private ArrayList<GiftItem> items;
        /**
         * pagetotal reads 0 when absent, which a pager sees the same as no pages.
         */
        private int pagetotal;

        public ArrayList<GiftItem> getItems() {
            return items;
        }

        public int getPagetotal() {
            return pagetotal;
        }

        public static class GiftItem {
            private String user_nickname;
            private String user_avatar;
            private String live_gift_name;
            private String live_gift_logo;
            private String live_gift_number;
            private String consume;
            private String time;

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getLive_gift_name() {
                return live_gift_name;
            }

            public String getLive_gift_logo() {
                return live_gift_logo;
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
    }
}
