/*
 * Response type extending BaseResponseModel with one field d of type PrivateLetterDetail, which
 * stays null until set.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;
import com.peltabex.livelibrary.model.bean.PrivateLetterDetail;

public class PrivateLetterDetailModel extends BaseResponseModel {

    public PrivateLetterDetail d;

    public PrivateLetterDetail getD() {
        return d;
    }

    public void setD(PrivateLetterDetail d) {
        this.d = d;
    }
}
