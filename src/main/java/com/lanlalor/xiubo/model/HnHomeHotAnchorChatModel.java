/*
 * Describes a list under d.anchor where each AnchorBean carries only a user_avatar string, null
 * when the key is absent.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class HnHomeHotAnchorChatModel extends BaseResponseModel {
    private DBean d;

    public static class DBean {
        private List<AnchorBean> anchor;

        public static class AnchorBean {
            private String user_avatar;

            public String getUser_avatar() {
                return user_avatar;
            }
        }
    }
}
