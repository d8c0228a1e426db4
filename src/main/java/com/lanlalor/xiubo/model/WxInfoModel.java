/*
 * Holds a response extending BaseResponseModel whose payload sits in one nested object d, carrying
 * cost, err, user_coin and wx as public fields with plain accessors and no checks.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class WxInfoModel extends BaseResponseModel {
    /**
     * Null until set, so reading getD().getWx() needs a null check on d first.
     */
    public DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    /**
     * A new instance leaves cost and err at 0 and user_coin and wx null.
     */
    public  static class DBean{
        public int cost;
        public int err;
        public String user_coin;
        public String wx;

        public int getCost() {
            return cost;
        }

        public int getErr() {
            return err;
        }

        public String getUser_coin() {
            return user_coin;
        }

        public String getWx() {
            return wx;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public void setErr(int err) {
            this.err = err;
        }

        public void setUser_coin(String user_coin) {
            this.user_coin = user_coin;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }
    }
}
