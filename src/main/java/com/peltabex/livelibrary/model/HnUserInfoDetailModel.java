/*
 * Response type that extends BaseResponseModel with a single field d of type HnUserInfoDetailBean,
 * which stays null until set.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;
import com.peltabex.livelibrary.model.bean.HnUserInfoDetailBean;

public class HnUserInfoDetailModel extends BaseResponseModel {

    public HnUserInfoDetailBean d;

    public HnUserInfoDetailBean getD() {
        return d;
    }

    public void setD(HnUserInfoDetailBean d) {
        this.d = d;
    }
}
