/*
 * Response type extending BaseResponseModel whose d field holds a DBean with an int invite_result,
 * an int pk_wait_time and a String pk_id.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;

public class PKWaitTimeModel extends BaseResponseModel {

    public DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public static class DBean {

        /**
         * Primitive ints read 0 when unset, so 0 is also what a missing value looks like; pk_id
         * stays null instead.
         */
        public int invite_result;
        public int pk_wait_time;
        public String pk_id;

        public int getInvite_result() {
            return invite_result;
        }

        public void setInvite_result(int invite_result) {
            this.invite_result = invite_result;
        }

        public int getPk_wait_time() {
            return pk_wait_time;
        }

        public void setPk_wait_time(int pk_wait_time) {
            this.pk_wait_time = pk_wait_time;
        }

        public String getPk_id() {
            return pk_id;
        }

        public void setPk_id(String pk_id) {
            this.pk_id = pk_id;
        }
    }
}
