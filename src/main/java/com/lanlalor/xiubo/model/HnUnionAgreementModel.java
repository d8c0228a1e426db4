/*
 * Response model whose payload d is a nested bean with a single url string field.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class HnUnionAgreementModel extends BaseResponseModel {

    /**
     * d : {"url":"www.baidu.com"}
     */
    public HnUnionAgreementBean d;

    public HnUnionAgreementBean getD() {
        return d;
    }

    public void setD(HnUnionAgreementBean d) {
        this.d = d;
    }

    /**
     * Has no accessors, so callers read url directly; it stays null until assigned.
     */
    public static class HnUnionAgreementBean {
        public String url;
    }
}
