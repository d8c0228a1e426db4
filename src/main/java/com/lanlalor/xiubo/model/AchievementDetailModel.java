/*
 * Holds the parsed response for one achievement: d pairs the achievement's own details (logo,
 * name, status, remark, num) with a separate user_achievement record that carries its own num.
 * Nothing in these classes assigns a field, so values stay null until the response is mapped in,
 * and readers must null-check d and each nested bean.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class AchievementDetailModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private AchievementDBean achievement;
        private UserAchievementDBean user_achievement;

        public AchievementDBean getAchievement() {
            return achievement;
        }

        public UserAchievementDBean getUser_achievement() {
            return user_achievement;
        }

        public static class AchievementDBean {
            private String logo;
            private String name;
            /**
             * status and num are strings, so any comparison or count made from them needs parsing
             * and must handle null or non-numeric text.
             */
            private String status;
            private String remark;
            private String num;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }

            public String getRemark() {
                return remark;
            }

            public String getNum() {
                return num;
            }
        }

        /**
         * Its num is a different value from AchievementDBean.num and is reached through a
         * different getter.
         */
        public static class UserAchievementDBean {
            private String num;

            public String getNum() {
                return num;
            }
        }
    }
}
