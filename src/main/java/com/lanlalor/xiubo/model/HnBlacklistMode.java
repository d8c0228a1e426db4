/*
 * Holds a user list in d.items, each entry giving user_id, user_avatar, user_sex and user_nickname
 * as strings.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.ArrayList;

public class HnBlacklistMode extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private ArrayList<Items> items;

        public ArrayList<Items> getItems() {
            return items;
        }

        public static class Items {
            /**
             * user_id is the only identifier per entry, so removing an entry has to go by it;
             * user_sex is text, unlike the int in FriendSexEvent, so comparing the two needs a
             * conversion.
             */
            private String user_id;
            private String user_avatar;
            private String user_sex;
            private String user_nickname;

            public String getUser_id() {
                return user_id;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_sex() {
                return user_sex;
            }

            public String getUser_nickname() {
                return user_nickname;
            }
        }
    }
}
