/*
 * Lists members as rows of user_id, user_nickname and user_avatar strings; getItems returns null
 * when items was never set, so callers check it before looping.
 */
package com.lanlalor.xiubo.model.bean;

import java.util.List;

public class HnUnionMembersBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String user_id;
        private String user_nickname;
        private String user_avatar;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_avatar() {
            return user_avatar;
        }
    }
}
