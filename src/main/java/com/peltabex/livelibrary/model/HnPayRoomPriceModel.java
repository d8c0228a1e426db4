/*
 * Response model wrapping a single HnPayRoomPriceBean in d, exposed through a getter and setter; d
 * stays null until set.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;
import com.peltabex.livelibrary.model.bean.HnPayRoomPriceBean;

public class HnPayRoomPriceModel extends BaseResponseModel {


    public HnPayRoomPriceBean d;

    public HnPayRoomPriceBean getD() {
        return d;
    }

    public void setD(HnPayRoomPriceBean d) {
        this.d = d;
    }

}
