/*
 * Wraps a response whose d is one DynamicBean, returned as-is by getD and null if absent.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import com.lanlalor.xiubo.model.bean.DynamicBean;

public class DynamicDetailModel extends BaseResponseModel {
    private DynamicBean d;

    public DynamicBean getD() {
        return d;
    }
}
