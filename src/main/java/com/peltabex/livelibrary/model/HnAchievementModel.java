/*
 * Response for an achievement ranking. d.rank holds one page of items and pagetotal. Each item
 * gives a user's id, avatar, nickname, achieve_level and anchor_is_live. An entry is reached
 * through getD().getRank().getItems(), and any step can be null when the key is missing.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class HnAchievementModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private RankBean rank;

        public RankBean getRank() {
            return rank;
        }

        public static class RankBean {
            private List<ItemsBean> items;
            /**
             * An int, so a missing value reads as 0.
             */
            private int pagetotal;

            public List<ItemsBean> getItems() {
                return items;
            }

            public int getPagetotal() {
                return pagetotal;
            }

            public static class ItemsBean {
                private String user_id;
                private String user_avatar;
                private String user_nickname;
                /**
                 * Level and live flag stay strings; any numeric or flag meaning is decided by the
                 * code that reads them.
                 */
                private String achieve_level;
                private String anchor_is_live;

                public String getUser_id() {
                    return user_id;
                }

                public String getUser_avatar() {
                    return user_avatar;
                }

                public String getUser_nickname() {
                    return user_nickname;
                }

                public String getAchieve_level() {
                    return achieve_level;
                }

                public String getAnchor_is_live() {
                    return anchor_is_live;
                }
            }
        }
    }
}
