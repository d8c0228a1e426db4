/*
 * Wraps a response whose payload is one int status in d; a missing status reads 0, the same as a
 * sent 0.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class AuthStateNotityModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
