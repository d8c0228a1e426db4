/*
 * Response model that carries an HnInviteMyFriendBean in the public field d, read and replaced
 * through getD and setD.
 */
package com.lanlalor.xiubo.model;

import com.lanlalor.xiubo.model.bean.HnInviteMyFriendBean;
import com.hn.library.http.BaseResponseModel;

public class HnInviteMyFriendModel extends BaseResponseModel {
    public HnInviteMyFriendBean d;

    public HnInviteMyFriendBean getD() {
        return d;
    }

    public void setD(HnInviteMyFriendBean d) {
        this.d = d;
    }
}
