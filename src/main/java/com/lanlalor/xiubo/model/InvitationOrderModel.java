/*
 * Response model for one invitation order: d bundles the RentOrder itself, a small User with id
 * and nickname, and an ArrayList of OrderTimeLine entries. The nested classes only hold and expose
 * these values.
 */
package com.lanlalor.xiubo.model;

import com.lanlalor.xiubo.model.bean.OrderTimeLine;
import com.lanlalor.xiubo.model.bean.RentOrder;
import com.hn.library.http.BaseResponseModel;

import java.util.ArrayList;

public class InvitationOrderModel extends BaseResponseModel {

    public DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }


    public static class DBean {
        public RentOrder order;
        public User user;
        /**
         * Nothing initialises timelines, so it is null, not empty, until set; check before
         * iterating.
         */
        public ArrayList<OrderTimeLine> timelines;

        public RentOrder getOrder() {
            return order;
        }

        public ArrayList<OrderTimeLine> getTimelines() {
            return timelines;
        }

        public User getUser() {
            return user;
        }

        public void setOrder(RentOrder order) {
            this.order = order;
        }

        public void setTimelines(ArrayList<OrderTimeLine> timelines) {
            this.timelines = timelines;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }

    /**
     * User is a sibling of DBean, not nested in it, and is a different class from the User types
     * in other models of this package.
     */
    public static class User {
        public String user_id;
        public String user_nickname;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }
    }
}
