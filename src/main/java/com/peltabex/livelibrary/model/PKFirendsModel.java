/*
 * Response whose d.items lists users with id, avatar, nickname, intro, sex and anchor_pk_status.
 * Fields are private with getters only, so values come only from deserialization. No paging field
 * is declared.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class PKFirendsModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        /**
         * Null until set from a response, so check it before iterating.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String user_id;
            private String user_avatar;
            private String user_nickname;
            private String user_intro;
            private String user_sex;
            /**
             * Kept as text, so callers compare string values and must handle null.
             */
            private String anchor_pk_status;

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

            public String getUser_sex() {
                return user_sex;
            }

            public String getAnchor_pk_status() {
                return anchor_pk_status;
            }
        }
    }
}
