/*
 * Gathers one order's detail under d: the RentOrder itself, its list of OrderTimeLine entries, and
 * a User profile whose fields are all plain strings.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import com.lanlalor.xiubo.model.bean.OrderTimeLine;
import com.lanlalor.xiubo.model.bean.RentOrder;
import java.util.ArrayList;

public class ScheduleOrderModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private RentOrder order;
        private ArrayList<OrderTimeLine> timelines;
        /**
         * user has the nested static User type declared below, so a User can exist without an
         * enclosing ScheduleOrderModel instance.
         */
        private User user;

        public RentOrder getOrder() {
            return order;
        }

        public ArrayList<OrderTimeLine> getTimelines() {
            return timelines;
        }

        public User getUser() {
            return user;
        }
    }

    public static class User {
        private String avatar;
        private String nickname;
        /**
         * skills here is one String, not a list as in RentListModel's rows, so any splitting is
         * left to the caller.
         */
        private String skills;
        private String sex;
        private String level;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSkills() {
            return skills;
        }

        public String getSex() {
            return sex;
        }

        public String getLevel() {
            return level;
        }
    }
}
