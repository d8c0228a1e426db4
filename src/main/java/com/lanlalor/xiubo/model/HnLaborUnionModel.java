/*
 * Response model wrapping one HnLaborUnionBean in field d; getD and setD only read and assign it.
 */
package com.lanlalor.xiubo.model;

import com.lanlalor.xiubo.model.bean.HnLaborUnionBean;
import com.hn.library.http.BaseResponseModel;

public class HnLaborUnionModel extends BaseResponseModel {
    public HnLaborUnionBean d;

    public HnLaborUnionBean getD() {
        return d;
    }

    public void setD(HnLaborUnionBean d) {
        this.d = d;
    }
}
