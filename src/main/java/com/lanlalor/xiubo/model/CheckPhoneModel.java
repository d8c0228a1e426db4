/*
 * Wraps a phone-check response: d holds an action string and the phone it goes with, both null if
 * the response omits them.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class CheckPhoneModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private String action;
        private String phone;

        public String getAction() {
            return action;
        }

        public String getPhone() {
            return phone;
        }
    }
}
