/*
 * Response model holding an HnMyFansBean in d; the type is not imported, so it resolves within
 * this package.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class HnMyFansModel extends BaseResponseModel {
    public HnMyFansBean d;

    public HnMyFansBean getD() {
        return d;
    }

    public void setD(HnMyFansBean d) {
        this.d = d;
    }
}
