/*
 * Message holder with type and msg plus a DataBean holding log id, winner, punish time, event id,
 * pk id, red and blue dot strings, and red and blue user string lists. Both classes implement
 * Serializable, so an instance can be passed as a Serializable extra. The user lists must then be
 * of a serializable list type, or writing fails. Every accessor stores or returns its field
 * unchanged.
 */
package com.peltabex.livelibrary.model;

import java.io.Serializable;
import java.util.List;

public class HnPkEndBean implements Serializable{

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

    public static class DataBean implements Serializable {

        public String pk_log_id;
        public String winner;
        public String punish_time;
        public String event_id;
        public String pk_id;
        /**
         * The dot values are strings here, while HnPkGiftBean.DataBean stores its dots as floats.
         * Copying between the two needs a parse such as Float.parseFloat, which throws on null or
         * non-numeric text.
         */
        public String red_dot;
        public String blue_dot;
        /**
         * Unlike the List<?> fields in HnPKOutBean, these are typed List<String>, so elements need
         * no cast.
         */
        public List<String> red_user;
        public List<String> blue_user;

        public void setPk_log_id(String pk_log_id) {
            this.pk_log_id = pk_log_id;
        }

        public void setWinner(String winner) {
            this.winner = winner;
        }

        public void setPunish_time(String punish_time) {
            this.punish_time = punish_time;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        public void setPk_id(String pk_id) {
            this.pk_id = pk_id;
        }

        public void setRed_dot(String red_dot) {
            this.red_dot = red_dot;
        }

        public void setBlue_dot(String blue_dot) {
            this.blue_dot = blue_dot;
        }

        public void setRed_user(List<String> red_user) {
            this.red_user = red_user;
        }

        public void setBlue_user(List<String> blue_user) {
            this.blue_user = blue_user;
        }

        public String getPk_log_id() {
            return pk_log_id;
        }

        public String getWinner() {
            return winner;
        }

        public String getPunish_time() {
            return punish_time;
        }

        public String getEvent_id() {
            return event_id;
        }

        public String getPk_id() {
            return pk_id;
        }

        public String getRed_dot() {
            return red_dot;
        }

        public String getBlue_dot() {
            return blue_dot;
        }

        public List<String> getRed_user() {
            return red_user;
        }

        public List<String> getBlue_user() {
            return blue_user;
        }
    }
}
