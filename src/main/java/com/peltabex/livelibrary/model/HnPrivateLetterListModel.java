/*
 * Response for a list of private-message dialogs. d.user_dialogs.items has one entry per
 * conversation partner, with id, avatar, nickname, sex, content, time and unread. The types
 * declare no paging field. Reaching an entry takes three getters, and each can return null.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;

import java.util.List;

public class HnPrivateLetterListModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private UserDialogsBean user_dialogs;

        public UserDialogsBean getUser_dialogs() {
            return user_dialogs;
        }

        public static class UserDialogsBean {
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                private String user_id;
                private String user_avatar;
                private String user_nickname;
                private String user_sex;
                private String content;
                private String time;
                /**
                 * Kept as text. A badge count must parse it and cope with null when the key is
                 * absent.
                 */
                private String unread;
                /**
                 * The only camelCase field and the only primitive. It reads false unless the
                 * source sets it, and this class has no setter for it.
                 */
                private boolean showPriLetterStr;

                public String getUser_id() {
                    return user_id;
                }

                public String getUser_avatar() {
                    return user_avatar;
                }

                public String getUser_nickname() {
                    return user_nickname;
                }

                public String getUser_sex() {
                    return user_sex;
                }

                public String getContent() {
                    return content;
                }

                public String getTime() {
                    return time;
                }

                public String getUnread() {
                    return unread;
                }

                public boolean isShowPriLetterStr() {
                    return showPriLetterStr;
                }
            }
        }
    }
}
