/*
 * Holds a data part with a user's id and nickname and two stream addresses, play_url and lm_url.
 * Fields are private with getters only and no constructor, so code outside these classes cannot
 * change them.
 */
package com.peltabex.livelibrary.model.bean;

public class LMBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String user_nickname;
        private String play_url;
        private String lm_url;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getPlay_url() {
            return play_url;
        }

        public String getLm_url() {
            return lm_url;
        }
    }
}
