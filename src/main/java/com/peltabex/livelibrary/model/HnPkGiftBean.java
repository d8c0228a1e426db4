/*
 * PK gift message with type, msg and a DataBean holding event id, pk id, red and blue strings,
 * float red and blue dot values, and red and blue user lists. Unlike the other PK message classes
 * here, it extends BaseResponseModel, so its own data, type and msg fields sit alongside whatever
 * that base class declares. The nested DataBean is not Serializable.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;

import java.util.ArrayList;

public class HnPkGiftBean extends BaseResponseModel{

    public DataBean data;
    public String type;
    public String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        public String event_id;
        public String pk_id;
        public String red;
        public String blue;
        /**
         * Float fields default to 0.0f when never set, so an unset dot and a real zero look the
         * same to callers.
         */
        public float blue_dot;

        /**
         * This setter sits above the red_dot declaration. Java allows members in any order, so
         * red_dot still gets a getter and setter pair like blue_dot.
         */
        public void setRed_dot(float red_dot) {
            this.red_dot = red_dot;
        }

        public float red_dot;
        /**
         * These are typed as ArrayList rather than List, so the setters accept only ArrayList
         * instances. The getters hand back the stored list itself, so changes made through a
         * returned list show up in this bean.
         */
        public ArrayList<String> red_user;
        public ArrayList<String> blue_user;

        public float getBlue_dot() {
            return blue_dot;
        }

        public void setBlue_dot(float blue_dot) {
            this.blue_dot = blue_dot;
        }

        public float getRed_dot() {
            return red_dot;
        }

        public String getEvent_id() {
            return event_id;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        public String getPk_id() {
            return pk_id;
        }

        public void setPk_id(String pk_id) {
            this.pk_id = pk_id;
        }

        public String getRed() {
            return red;
        }

        public void setRed(String red) {
            this.red = red;
        }

        public String getBlue() {
            return blue;
        }

        public void setBlue(String blue) {
            this.blue = blue;
        }

        public ArrayList<String> getRed_user() {
            return red_user;
        }

        public void setRed_user(ArrayList<String> red_user) {
            this.red_user = red_user;
        }

        public ArrayList<String> getBlue_user() {
            return blue_user;
        }

        public void setBlue_user(ArrayList<String> blue_user) {
            this.blue_user = blue_user;
        }
    }
}
