/*
 * Response model wrapping a single HnLiveRoomInfoBean in d, exposed through a getter and setter; d
 * stays null until set.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;
import com.peltabex.livelibrary.model.bean.HnLiveRoomInfoBean;

public class HnLiveRoomInfoModel extends BaseResponseModel {

    public HnLiveRoomInfoBean d;

    public HnLiveRoomInfoBean getD() {
        return d;
    }

    public void setD(HnLiveRoomInfoBean d) {
        this.d = d;
    }
}
