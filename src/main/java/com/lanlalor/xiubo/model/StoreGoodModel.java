/*
 * Response model whose payload field d holds one StoreGoodBean, read and assigned without any
 * checks.
 */
package com.lanlalor.xiubo.model;

import com.lanlalor.xiubo.model.bean.StoreGoodBean;
import com.hn.library.http.BaseResponseModel;

public class StoreGoodModel extends BaseResponseModel {
    public StoreGoodBean d;

    public StoreGoodBean getD() {
        return d;
    }

    public void setD(StoreGoodBean d) {
        this.d = d;
    }
}
