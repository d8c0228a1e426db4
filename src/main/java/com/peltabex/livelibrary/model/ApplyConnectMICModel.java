/*
 * Wraps a response whose d payload is one ApplyConnectMIC object, reachable as a public field or
 * through getD and setD.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;
import com.peltabex.livelibrary.model.bean.ApplyConnectMIC;

/**
 * 连麦申请
 */
public class ApplyConnectMICModel extends BaseResponseModel {
    public ApplyConnectMIC d;

    public ApplyConnectMIC getD() {
        return d;
    }

    public void setD(ApplyConnectMIC d) {
        this.d = d;
    }
}
