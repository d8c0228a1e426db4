/*
 * Wraps an HnProfileBean as d beside the shared response fields; the public field and its
 * accessors reach the same value.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;
import com.peltabex.livelibrary.model.bean.HnProfileBean;

/**
 * The recharge page (/user/recharge/index).
 */
public class HnProfileMode extends BaseResponseModel {
    public HnProfileBean d;

    public HnProfileBean getD() {
        return d;
    }

    public void setD(HnProfileBean d) {
        this.d = d;
    }
}
