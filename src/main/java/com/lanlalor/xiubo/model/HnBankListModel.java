/*
 * Wraps a response whose d is one HnBankListBean, returned by getD and null when absent.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import com.lanlalor.xiubo.model.bean.HnBankListBean;

public class HnBankListModel extends BaseResponseModel {
    private HnBankListBean d;

    public HnBankListBean getD() {
        return d;
    }
}
