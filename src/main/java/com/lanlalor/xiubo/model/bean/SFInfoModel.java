/*
 * Adds a single SFInfo field named d to BaseResponseModel; d stays null until it is set.
 */
package com.lanlalor.xiubo.model.bean;

import com.hn.library.http.BaseResponseModel;

public class SFInfoModel extends BaseResponseModel {

    public SFInfo d;

    public SFInfo getD() {
        return d;
    }

    public void setD(SFInfo d) {
        this.d = d;
    }
}
