/*
 * Holds a user's gift-level standing: user carries user_avatar, gift_level and gift_exp, and level
 * carries next_level and next_level_distance_exp. The two parts arrive as separate beans, so a
 * progress display must read both and null-check each.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class GiftValueModel extends BaseResponseModel {
    public boolean result;
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private UserBean user;
        private LevelBean level;

        public UserBean getUser() {
            return user;
        }

        public LevelBean getLevel() {
            return level;
        }

        public static class UserBean {
            private String user_avatar;
            private String gift_level;
            private String gift_exp;

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getGift_level() {
                return gift_level;
            }

            public String getGift_exp() {
                return gift_exp;
            }
        }

        public static class LevelBean {
            /**
             * next_level_distance_exp is text; e.g. "250" must be parsed to 250 before any
             * arithmetic with gift_exp.
             */
            private String next_level_distance_exp;
            private String next_level;

            public String getNext_level_distance_exp() {
                return next_level_distance_exp;
            }

            public String getNext_level() {
                return next_level;
            }
        }
    }
}
