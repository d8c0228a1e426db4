/*
 * Wraps video messages: d.items lists entries with a sender avatar and nickname, a cover, a time,
 * a type string, content and a read marker. Only is_read can be set, so a list can mark an item
 * read in place while every other field keeps what arrived.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class HnVideoMessageModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String id;
            private String user_avatar;
            private String user_nickname;
            private String cover;
            private String create_time;
            /**
             * Type and is_read are strings with no constants here, so comparisons are made on
             * their text.
             */
            private String type;
            private String content;
            private String is_read;

            public String getId() {
                return id;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getCover() {
                return cover;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getIs_read() {
                return is_read;
            }

            public void setIs_read(String is_read) {
                this.is_read = is_read;
            }
        }
    }
}
