/*
 * Holds a push payload: type and msg_type at the top level, and a set of ids in data. The class
 * and DataBean both implement Serializable, so the whole message can travel in an Intent extra or
 * Bundle. Every field added must be serializable too, or writing it fails at runtime.
 */
package com.peltabex.livelibrary.model;

import java.io.Serializable;

public class HnJPushMessageInfo implements Serializable {
    private String type;
    private String msg_type;
    /**
     * Null when the payload has no data object, so check it before calling its getters.
     */
    private DataBean data;

    public String getType() {
        return type;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String anchor_user_id;
        private String anchor_category_id;
        private String anchor_game_category_id;
        private String anchor_live_pay;
        private String order_id;
        private String from_user_id;
        private String to_user_id;

        public String getAnchor_user_id() {
            return anchor_user_id;
        }

        public String getAnchor_category_id() {
            return anchor_category_id;
        }

        public String getAnchor_game_category_id() {
            return anchor_game_category_id;
        }

        public String getAnchor_live_pay() {
            return anchor_live_pay;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getFrom_user_id() {
            return from_user_id;
        }

        public String getTo_user_id() {
            return to_user_id;
        }
    }
}
