/*
 * Wraps a check result as an int result_code with a result_msg text; result_code reads 0 when
 * absent, so a 0 does not prove the key was sent.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class CheckChatResultModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private int result_code;
        private String result_msg;

        public int getResult_code() {
            return result_code;
        }

        public String getResult_msg() {
            return result_msg;
        }
    }
}
