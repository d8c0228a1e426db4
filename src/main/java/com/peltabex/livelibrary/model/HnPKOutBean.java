/*
 * Message holder with type and msg strings plus a DataBean naming the loser, event id and pk id,
 * and carrying red and blue user lists. It is a plain class, neither Serializable nor a
 * BaseResponseModel subclass. Every accessor stores or returns its field unchanged.
 */
package com.peltabex.livelibrary.model;

import java.util.List;

public class HnPKOutBean {

    public String type;
    public String msg;
    public DataBean data;

    public void setType(String type) {
        this.type = type;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String loser;
        public String event_id;
        public String pk_id;
        /**
         * With the wildcard type List<?>, elements come back as Object, so callers must check or
         * cast each one. The only value that can be added through this type is null.
         */
        public List<?> red_user;
        public List<?> blue_user;

        public void setLoser(String loser) {
            this.loser = loser;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        public void setPk_id(String pk_id) {
            this.pk_id = pk_id;
        }

        public void setRed_user(List<?> red_user) {
            this.red_user = red_user;
        }

        public void setBlue_user(List<?> blue_user) {
            this.blue_user = blue_user;
        }

        public String getLoser() {
            return loser;
        }

        public String getEvent_id() {
            return event_id;
        }

        public String getPk_id() {
            return pk_id;
        }

        public List<?> getRed_user() {
            return red_user;
        }

        public List<?> getBlue_user() {
            return blue_user;
        }
    }
}
