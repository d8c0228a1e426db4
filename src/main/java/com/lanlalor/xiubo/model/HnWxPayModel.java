/*
 * Wraps a payment order reply: d carries the app id, partner id, prepay id, package value, nonce,
 * timestamp and signature, all as strings with no checks here.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class HnWxPayModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Named packageX because package is a reserved word in Java and cannot be used as a field
         * name.
         */
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
