/*
 * Response model whose single payload field d holds an HnInviteUserBean, with a plain getter and
 * setter.
 */
package com.lanlalor.xiubo.model;

import com.lanlalor.xiubo.model.bean.HnInviteUserBean;
import com.hn.library.http.BaseResponseModel;

public class HnInviteUserModel extends BaseResponseModel {
    public HnInviteUserBean d;

    public HnInviteUserBean getD() {
        return d;
    }

    public void setD(HnInviteUserBean d) {
        this.d = d;
    }
}
