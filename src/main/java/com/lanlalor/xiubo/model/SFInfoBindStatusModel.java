/*
 * Reads a single int, bindstatus, under d; it defaults to 0 when absent, so 0 also means missing.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class SFInfoBindStatusModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private int bindstatus;

        public int getBindstatus() {
            return bindstatus;
        }
    }
}
