/*
 * Holds the recharge page's data: a list of recharge combos and a user part with the coin balance.
 * Each combo carries its id, coin amount, fee and bonus coins as Strings, plus a choose flag that
 * defaults to false.
 */
package com.peltabex.livelibrary.model.bean;

import java.util.ArrayList;

/**
 * The recharge page's data (/user/recharge/index): the combos and the balance.
 */
public class HnProfileBean {
    /**
     * Declared as ArrayList rather than List, so the setter needs an ArrayList; null until set.
     */
    public ArrayList<RechargeComboBean> recharge_combo;
    public UserBean user;
    public static class RechargeComboBean {
        public String recharge_combo_id;
        public String recharge_combo_coin;
        public String recharge_combo_fee;
        /**
         * The bonus coins are separate from recharge_combo_coin; a total such as "100" plus "10"
         * is 110 only after both are parsed.
         */
        public String recharge_combo_give_coin;
        /**
         * Defaults to false; setting one combo's flag leaves every other combo unchanged, so a
         * single choice means clearing the rest.
         */
        public boolean choose;

        public String getRecharge_combo_id() {
            return recharge_combo_id;
        }

        public void setRecharge_combo_id(String recharge_combo_id) {
            this.recharge_combo_id = recharge_combo_id;
        }

        public String getRecharge_combo_coin() {
            return recharge_combo_coin;
        }

        public void setRecharge_combo_coin(String recharge_combo_coin) {
            this.recharge_combo_coin = recharge_combo_coin;
        }

        public String getRecharge_combo_fee() {
            return recharge_combo_fee;
        }

        public void setRecharge_combo_fee(String recharge_combo_fee) {
            this.recharge_combo_fee = recharge_combo_fee;
        }

        public String getRecharge_combo_give_coin() {
            return recharge_combo_give_coin;
        }

        public void setRecharge_combo_give_coin(String recharge_combo_give_coin) {
            this.recharge_combo_give_coin = recharge_combo_give_coin;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
    public static class UserBean {
        public String user_coin;

        public String getUser_coin() {
            return user_coin;
        }

        public void setUser_coin(String user_coin) {
            this.user_coin = user_coin;
        }
    }

    public ArrayList<RechargeComboBean> getRecharge_combo() {
        return recharge_combo;
    }

    public void setRecharge_combo(ArrayList<RechargeComboBean> recharge_combo) {
        this.recharge_combo = recharge_combo;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
