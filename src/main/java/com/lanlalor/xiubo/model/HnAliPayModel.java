/*
 * Wraps a response whose d carries one data string, handed on unchanged by getData and null when
 * absent.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class HnAliPayModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private String data;

        public String getData() {
            return data;
        }
    }
}
