/*
 * Wraps a response whose only payload is a url string in d; d and url are null when absent.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class AuthCodeModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
