/*
 * Carries the achievement overview: the user's nickname, avatar and achievement level, a have_exp
 * and total_exp pair, and two lists of AchievementBean items, badge_list and my_achieves. The
 * getters hand back whatever ArrayList the response produced, or null if a key was missing.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import com.lanlalor.xiubo.model.bean.AchievementBean;
import java.util.ArrayList;

public class AchievementIndexModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private String achievement_name;
        private String achieve_level;
        private String user_nickname;
        private String user_avatar;
        /**
         * have_exp and total_exp are both text, so any progress figure built from them needs both
         * parsed, and a total_exp of "0" would divide by zero.
         */
        private String have_exp;
        private String total_exp;
        /**
         * Both lists share the AchievementBean type, so one adapter can render either.
         */
        private ArrayList<AchievementBean> badge_list;
        private ArrayList<AchievementBean> my_achieves;

        public String getAchievement_name() {
            return achievement_name;
        }

        public String getAchieve_level() {
            return achieve_level;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getHave_exp() {
            return have_exp;
        }

        public String getTotal_exp() {
            return total_exp;
        }

        public ArrayList<AchievementBean> getBadge_list() {
            return badge_list;
        }

        public ArrayList<AchievementBean> getMy_achieves() {
            return my_achieves;
        }
    }
}
