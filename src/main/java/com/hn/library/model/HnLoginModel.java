/*
 * Extends the base response model with one HnLoginBean payload, reachable through the public field
 * or its accessors.
 */
package com.hn.library.model;

import com.hn.library.http.BaseResponseModel;

public class HnLoginModel extends BaseResponseModel {

    public HnLoginBean d;

    public HnLoginBean getD() {
        return d;
    }

    public void setD(HnLoginBean d) {
        this.d = d;
    }
}
