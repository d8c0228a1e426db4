package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import com.lanlalor.xiubo.model.bean.HnHomeHotBean;

/**
 * Answer of the live lists (hot, recommend, followed, nearby): one page of anchors in d.
 */
public class HnHomeHotModel extends BaseResponseModel {
    public HnHomeHotBean d;

    public HnHomeHotBean getD() {
        return d;
    }

    public void setD(HnHomeHotBean d) {
        this.d = d;
    }
}
