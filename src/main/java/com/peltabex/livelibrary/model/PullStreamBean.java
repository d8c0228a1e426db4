/*
 * Message with type, msg and a DataBean of anchor user id, event id, pk id, play URL and pull
 * timeout id, written as plain accessors. Both the outer class and DataBean implement
 * Serializable, and every field is a String or a DataBean. A whole instance can therefore go
 * through Java serialization wherever a Serializable is required.
 */
package com.peltabex.livelibrary.model;

import java.io.Serializable;

public class PullStreamBean implements Serializable {

    public DataBean data;
    public String msg;
    public String type;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * DataBean has to be Serializable too. Otherwise, serializing a PullStreamBean whose data
     * field is non-null would fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        public String anchor_user_id;
        public String event_id;
        public String pk_id;
        public String play_url;
        public String pull_timeout_id;

        public String getAnchor_user_id() {
            return anchor_user_id;
        }

        public String getEvent_id() {
            return event_id;
        }

        public String getPk_id() {
            return pk_id;
        }

        public String getPlay_url() {
            return play_url;
        }

        public String getPull_timeout_id() {
            return pull_timeout_id;
        }

        public void setAnchor_user_id(String anchor_user_id) {
            this.anchor_user_id = anchor_user_id;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        public void setPk_id(String pk_id) {
            this.pk_id = pk_id;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }

        public void setPull_timeout_id(String pull_timeout_id) {
            this.pull_timeout_id = pull_timeout_id;
        }
    }
}
