package com.peltabex.livelibrary.model.bean;

/**
 * Paying for a paid room (/live/room/pay): the new balance and the pay state.
 */
public class HnPayRoomPriceBean {
    public String user_coin;
    public String is_pay;

    public String getUser_coin() {
        return user_coin;
    }

    public void setUser_coin(String user_coin) {
        this.user_coin = user_coin;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }
}
