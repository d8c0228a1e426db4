/*
 * Response model holding one RentUserInfo in field d, read through getD and assigned through setD.
 */
package com.lanlalor.xiubo.model;

import com.lanlalor.xiubo.model.bean.RentUserInfo;
import com.hn.library.http.BaseResponseModel;

public class RentUserInfoModel extends BaseResponseModel {
    public RentUserInfo d;

    public RentUserInfo getD() {
        return d;
    }

    public void setD(RentUserInfo d) {
        this.d = d;
    }
}
