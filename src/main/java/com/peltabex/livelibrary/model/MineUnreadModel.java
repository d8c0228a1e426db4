/*
 * Response type extending BaseResponseModel whose field d holds a Bean with two int counters,
 * schedule and invitation.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;

public class MineUnreadModel extends BaseResponseModel {

    public Bean d;

    public Bean getD() {
        return d;
    }

    public void setD(Bean d) {
        this.d = d;
    }

    public static class Bean {

        /**
         * Both counters are primitives, so an unset value reads as 0 and cannot be told apart from
         * a real zero.
         */
        public int schedule;
        public int invitation;

        public int getSchedule() {
            return schedule;
        }

        public void setSchedule(int schedule) {
            this.schedule = schedule;
        }

        public int getInvitation() {
            return invitation;
        }

        public void setInvitation(int invitation) {
            this.invitation = invitation;
        }
    }
}
