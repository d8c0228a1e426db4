/*
 * Response model carrying one UseCoinPayResult in d; getD and setD only read and assign the field.
 */
package com.lanlalor.xiubo.model;

import com.lanlalor.xiubo.model.bean.UseCoinPayResult;
import com.hn.library.http.BaseResponseModel;

public class UseCoinPayResultModel extends BaseResponseModel {

    public UseCoinPayResult d;

    public UseCoinPayResult getD() {
        return d;
    }

    public void setD(UseCoinPayResult d) {
        this.d = d;
    }
}
