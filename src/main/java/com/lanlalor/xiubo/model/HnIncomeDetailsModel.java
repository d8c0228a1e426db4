/*
 * Wraps a response whose d is one HnIncomeDetailsBean, returned by getD and null when absent.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import com.lanlalor.xiubo.model.bean.HnIncomeDetailsBean;

public class HnIncomeDetailsModel extends BaseResponseModel {
    private HnIncomeDetailsBean d;

    public HnIncomeDetailsBean getD() {
        return d;
    }
}
