/*
 * Response model whose payload d is a User with id, avatar, nickname and user_vid strings; the
 * nested class is Serializable and only reads and assigns its fields.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

import java.io.Serializable;

public class UserCarModel extends BaseResponseModel {


    public User d;

    public User getD() {
        return d;
    }

    public void setD(User d) {
        this.d = d;
    }

    /**
     * Serialization works because all four fields are Strings; with no serialVersionUID declared,
     * adding or removing a field changes the computed one and older serialized copies fail to
     * load.
     */
    public static class User implements Serializable {

        public String user_id;
        public String user_avatar;
        public String user_nickname;
        public String user_vid;

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_vid() {
            return user_vid;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public void setUser_vid(String user_vid) {
            this.user_vid = user_vid;
        }
    }
}
