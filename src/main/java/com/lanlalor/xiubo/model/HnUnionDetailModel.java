/*
 * Response model carrying one HnUnionDetailBean in field d, read through getD and replaced through
 * setD.
 */
package com.lanlalor.xiubo.model;

import com.lanlalor.xiubo.model.bean.HnUnionDetailBean;
import com.hn.library.http.BaseResponseModel;

public class HnUnionDetailModel extends BaseResponseModel {
    public HnUnionDetailBean d;

    public HnUnionDetailBean getD() {
        return d;
    }

    public void setD(HnUnionDetailBean d) {
        this.d = d;
    }
}
