/*
 * Wraps a response whose d payload is a list of anchors (id, avatar, nickname) plus a total count.
 * getTotal() comes from the data rather than from items.size(), so the two can differ.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class HnMyGuardModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private List<ItemsBean> items;
        /**
         * An int, so it reads 0 when absent from the data.
         */
        private int total;

        public List<ItemsBean> getItems() {
            return items;
        }

        public int getTotal() {
            return total;
        }

        public static class ItemsBean {
            private String anchor_id;
            private String user_avatar;
            private String user_nickname;

            public String getAnchor_id() {
                return anchor_id;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }
        }
    }
}
