package com.lanlalor.xiubo.model.bean;

import com.hn.library.http.BaseResponseModel;

public class SysteamUnreadMsgModel extends BaseResponseModel {

    public SysteamUnreadMsg d;

    public SysteamUnreadMsg getD() {
        return d;
    }

    public void setD(SysteamUnreadMsg d) {
        this.d = d;
    }
}
