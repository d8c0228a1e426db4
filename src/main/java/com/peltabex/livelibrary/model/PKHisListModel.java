/*
 * Response with a PK history. d carries the summary strings total, victory_times and consume. Its
 * items hold one entry per PK, with type and winner, user_ fields for one side and to_user_ fields
 * for the other. Only getters exist, so values come only from deserialization.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class PKHisListModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private List<ItemsBean> items;
        /**
         * Summary counts are strings, so a win rate needs both parsed: victory_times "3" of total
         * "4" gives 75%. A total of "0" must be caught before dividing.
         */
        private String total;
        private String victory_times;
        private String consume;

        public List<ItemsBean> getItems() {
            return items;
        }

        public String getTotal() {
            return total;
        }

        public String getVictory_times() {
            return victory_times;
        }

        public String getConsume() {
            return consume;
        }

        public static class ItemsBean {
            private String type;
            /**
             * ItemsBean has to_user_id but no user_id, so judging winner against the user_ side
             * needs an id the caller already holds.
             */
            private String winner;
            private String user_avatar;
            private String user_nickname;
            private String to_user_id;
            private String to_user_avatar;
            private String to_user_nickname;

            public String getType() {
                return type;
            }

            public String getWinner() {
                return winner;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getTo_user_id() {
                return to_user_id;
            }

            public String getTo_user_avatar() {
                return to_user_avatar;
            }

            public String getTo_user_nickname() {
                return to_user_nickname;
            }
        }
    }
}
