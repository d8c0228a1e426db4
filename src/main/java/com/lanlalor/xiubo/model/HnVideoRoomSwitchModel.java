/*
 * The payload DBean implements Serializable, so it can be passed alone as a Serializable extra;
 * the outer class does not declare Serializable itself.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

import java.io.Serializable;

/**
 * A video handed to the detail pages: its id and cover.
 */
public class HnVideoRoomSwitchModel extends BaseResponseModel {

    public DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean implements Serializable {
        public String id;
        public String cover;

        public String getId() {
            return id;
        }

        /**
         * The setters let a caller build the payload by hand.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
