/*
 * Response for starting a live. d carries push_url for the stream and chat_room_id, plus the
 * user's id, nickname, avatar, sex, user_level and anchor_level. It also carries user_dot and
 * guard_num. Only getters exist, so values come only from deserialization.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;
import java.io.Serializable;

public class HnStartLiveInfoModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    /**
     * Serializable, unlike the outer model, so this data block alone can travel in an Intent or
     * Bundle. This holds because every field is a String.
     */
    public static class DBean implements Serializable {
        private String push_url;
        private String chat_room_id;
        private String user_dot;
        private String user_id;
        private String user_nickname;
        private String user_avatar;
        private String user_sex;
        private String user_level;
        private String anchor_level;
        /**
         * Levels and counts stay strings. Parse them before comparing, since as text "10" sorts
         * before "9".
         */
        private String guard_num;

        public String getPush_url() {
            return push_url;
        }

        public String getChat_room_id() {
            return chat_room_id;
        }

        public String getUser_dot() {
            return user_dot;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public String getUser_level() {
            return user_level;
        }

        public String getAnchor_level() {
            return anchor_level;
        }

        public String getGuard_num() {
            return guard_num;
        }
    }
}
