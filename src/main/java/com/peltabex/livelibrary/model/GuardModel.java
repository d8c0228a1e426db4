/*
 * Response model carrying a single Serializable DBean in d, with expire time, num and is_honor
 * values all kept as strings. d stays null until set.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;

import java.io.Serializable;

public class GuardModel extends BaseResponseModel implements Serializable {


    public DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public static class DBean implements Serializable{
        /**
         * Values are stored as raw strings, so any numeric or boolean reading of num or is_honor
         * is left to the caller.
         */
        public String expire_time;
        public String num;
        public String is_honor;
        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getIs_honor() {
            return is_honor;
        }

        public void setIs_honor(String is_honor) {
            this.is_honor = is_honor;
        }
    }
}
