/*
 * Describes a list of users: each ItemsBean gives user_id, user_avatar, user_nickname, user_intro,
 * anchor_level and anchor_chat_status, all as strings.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class HnHomeFastChatModel extends BaseResponseModel {
    private DBean d;

    public static class DBean {
        private List<ItemsBean> items;

        public static class ItemsBean {
            private String user_id;
            private String user_avatar;
            private String user_nickname;
            private String user_intro;
            /**
             * anchor_level is text and needs parsing before any numeric comparison.
             */
            private String anchor_level;
            /**
             * anchor_chat_status is text, so any check of it compares against string values, and
             * null matches none of them.
             */
            private String anchor_chat_status;

            public String getUser_id() {
                return user_id;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getUser_intro() {
                return user_intro;
            }

            public String getAnchor_level() {
                return anchor_level;
            }

            public String getAnchor_chat_status() {
                return anchor_chat_status;
            }
        }
    }
}
