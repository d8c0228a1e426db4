/*
 * Response model carrying one Store as its payload d, with a plain getter and setter.
 */
package com.lanlalor.xiubo.model;

import com.lanlalor.xiubo.model.bean.Store;
import com.hn.library.http.BaseResponseModel;

public class StoreDetailModel extends BaseResponseModel {
    public Store d;

    public Store getD() {
        return d;
    }

    public void setD(Store d) {
        this.d = d;
    }
}
