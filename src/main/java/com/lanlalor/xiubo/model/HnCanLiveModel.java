/*
 * Holds anchor_live_title, anchor_live_img and anchor_category_id in a Serializable DBean whose
 * public fields are read directly.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.io.Serializable;

public class HnCanLiveModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean implements Serializable {
        public String anchor_live_title;
        public String anchor_live_img;
        public String anchor_category_id;
    }
}
