/*
 * Wraps the guard-opening result in d, with public fields plus matching getters and setters.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;

/**
 * Opening a guard for an anchor (/user/guard/openGuardian): the new balance and the guard's end.
 */
public class OpenGuardModel extends BaseResponseModel {
    public DBean d;
    public static class DBean {
        public String user_coin;
        /**
         * Stays a raw string in whatever format the server sends; any display or date parsing is
         * left to the caller.
         */
        public String expire_time;

        public String getUser_coin() {
            return user_coin;
        }

        public void setUser_coin(String user_coin) {
            this.user_coin = user_coin;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }
    }

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }
}
