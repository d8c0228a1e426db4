/*
 * Holds which accounts are linked, one string each for user_phone, user_wx and user_qq. Each is
 * plain text, so callers decide linked or not by checking for null or empty.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class HnBindListMode extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private String user_phone;
        private String user_wx;
        private String user_qq;

        public String getUser_phone() {
            return user_phone;
        }

        public String getUser_wx() {
            return user_wx;
        }

        public String getUser_qq() {
            return user_qq;
        }
    }
}
