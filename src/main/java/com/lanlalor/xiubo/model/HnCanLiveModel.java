package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.io.Serializable;

public class HnCanLiveModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean implements Serializable {
    }
}
