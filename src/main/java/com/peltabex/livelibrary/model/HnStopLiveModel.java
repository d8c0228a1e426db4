package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;

import java.io.Serializable;

/**
 * The anchor's live summary when the live stops (/live/anchor/stop): seconds live, viewers and the
 * anchor's dots.
 */
public class HnStopLiveModel extends BaseResponseModel {
    public DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean implements Serializable {
        public String live_time;
        public String onlines;
        public String user_dot;
    }
}
