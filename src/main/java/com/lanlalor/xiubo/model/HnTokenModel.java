/*
 * Response model carrying an HnTokenBean as its payload d, exposed through a plain getter and
 * setter.
 */
package com.lanlalor.xiubo.model;

import com.lanlalor.xiubo.model.bean.HnTokenBean;
import com.hn.library.http.BaseResponseModel;

public class HnTokenModel extends BaseResponseModel {
    public HnTokenBean d;

    public HnTokenBean getD() {
        return d;
    }

    public void setD(HnTokenBean d) {
        this.d = d;
    }
}
