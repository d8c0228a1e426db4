/*
 * Response type extending BaseResponseModel whose d field holds a PKGameStartBean, not a
 * PKAllStartBean.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;

public class PKAllRequestModel extends BaseResponseModel {

    public PKGameStartBean d;

    public PKGameStartBean getD() {
        return d;
    }

    public void setD(PKGameStartBean d) {
        this.d = d;
    }


}
