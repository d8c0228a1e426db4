/*
 * Response model wrapping a single HnGiftListBean in d, exposed through a getter and setter; d
 * stays null until set.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;
import com.peltabex.livelibrary.model.bean.HnGiftListBean;

public class HnGiftListModel extends BaseResponseModel {

    public HnGiftListBean d;

    public HnGiftListBean getD() {
        return d;
    }

    public void setD(HnGiftListBean d) {
        this.d = d;
    }
}
