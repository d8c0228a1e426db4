/*
 * Wraps a data object that names a user, with pk_id, event_id and pk_type. The class does not
 * extend BaseResponseModel, so it models a body with a top-level data key and no shared response
 * fields. Fields are private with getters only.
 */
package com.peltabex.livelibrary.model.bean;

public class FriendBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pk_id;
        private String event_id;
        private String user_id;
        private String user_nickname;
        private String user_avatar;
        /**
         * Kept as text, so callers compare its value and must handle null.
         */
        private String pk_type;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getPk_type() {
            return pk_type;
        }

        public String getPk_id() {
            return pk_id;
        }

        public String getEvent_id() {
            return event_id;
        }
    }
}
