/*
 * Describes a list of inviter and invitee pairings: each ItemsBean has inviter_id and invitee_id,
 * a user_avatar and user_nickname, the invitee_avatar and invitee_nickname, and an update_time.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class HnFastVideoListModel extends BaseResponseModel {
    private DBean d;

    public static class DBean {
        private List<ItemsBean> items;

        public static class ItemsBean {
            private String id;
            private String inviter_id;
            private String invitee_id;
            /**
             * Two avatar and nickname pairs sit side by side; user_* and invitee_* must not be
             * swapped when binding a row, and all of them are nullable strings.
             */
            private String user_avatar;
            private String user_nickname;
            private String invitee_avatar;
            private String invitee_nickname;
            /**
             * update_time is kept as received text, so sorting rows by it compares strings unless
             * a caller parses it.
             */
            private String update_time;

            public String getId() {
                return id;
            }

            public String getInviter_id() {
                return inviter_id;
            }

            public String getInvitee_id() {
                return invitee_id;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getInvitee_avatar() {
                return invitee_avatar;
            }

            public String getInvitee_nickname() {
                return invitee_nickname;
            }

            public String getUpdate_time() {
                return update_time;
            }
        }
    }
}
