/*
 * Server response that carries one HnLiveNoticeBean in d, which only getD reads.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import com.lanlalor.xiubo.model.bean.HnLiveNoticeBean;

public class HnLiveNoticeModel extends BaseResponseModel {
    private HnLiveNoticeBean d;

    public HnLiveNoticeBean getD() {
        return d;
    }
}
