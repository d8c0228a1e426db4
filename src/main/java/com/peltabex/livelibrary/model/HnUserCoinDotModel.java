/*
 * Holds a balance at two independent levels. DBean has user_coin and user_dot directly, and its
 * nested UserBean has its own user_coin and user_dot plus dot_to_money. Nothing here copies one
 * level into the other. A value set at one level is not seen through the other, so a reader must
 * use the level its response fills.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;

/**
 * A user's coins and dots, e.g. after sending a gift (/live/gift/send) or from /user/profile/balance.
 */
public class HnUserCoinDotModel extends BaseResponseModel {
    public DBean d;
    public static class DBean {
        /**
         * Balances stay strings as sent; arithmetic needs parsing and a null check.
         */
        public String user_coin;
        public String user_dot;
        /**
         * Null when the response has no user object, so check it before reading.
         */
        public UserBean user;
        public static class UserBean {
            public String user_coin;
            public String user_dot;
            /**
             * Only UserBean has this field; DBean has no counterpart.
             */
            public String dot_to_money;

            public String getUser_coin() {
                return user_coin;
            }

            public void setUser_coin(String user_coin) {
                this.user_coin = user_coin;
            }

            public String getUser_dot() {
                return user_dot;
            }

            public void setUser_dot(String user_dot) {
                this.user_dot = user_dot;
            }

            public String getDot_to_money() {
                return dot_to_money;
            }

            public void setDot_to_money(String dot_to_money) {
                this.dot_to_money = dot_to_money;
            }
        }

        public String getUser_coin() {
            return user_coin;
        }

        public void setUser_coin(String user_coin) {
            this.user_coin = user_coin;
        }

        public String getUser_dot() {
            return user_dot;
        }

        public void setUser_dot(String user_dot) {
            this.user_dot = user_dot;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }
}
