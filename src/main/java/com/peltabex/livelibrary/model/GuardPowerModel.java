/*
 * Response model holding a list of guard power entries in d, each with content, logo and title
 * strings and an integer sort key. The list is stored exactly as given. Nothing here orders the
 * entries by guard_power_sort, so a caller that needs that order must sort them itself.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class GuardPowerModel extends BaseResponseModel implements Serializable {


    public List<DBean> d;

    public List<DBean> getD() {
        return d;
    }

    public void setD(List<DBean> d) {
        this.d = d;
    }

    public static class DBean implements Serializable{

        public String guard_power_content;
        public String guard_power_logo;
        /**
         * This is the only numeric field in the entry. It defaults to 0 when never set, so unset
         * entries all tie on this key.
         */
        public int guard_power_sort;
        public String guard_power_title;

        public String getGuard_power_content() {
            return guard_power_content;
        }

        public void setGuard_power_content(String guard_power_content) {
            this.guard_power_content = guard_power_content;
        }

        public String getGuard_power_logo() {
            return guard_power_logo;
        }

        public void setGuard_power_logo(String guard_power_logo) {
            this.guard_power_logo = guard_power_logo;
        }

        public int getGuard_power_sort() {
            return guard_power_sort;
        }

        public void setGuard_power_sort(int guard_power_sort) {
            this.guard_power_sort = guard_power_sort;
        }

        public String getGuard_power_title() {
            return guard_power_title;
        }

        public void setGuard_power_title(String guard_power_title) {
            this.guard_power_title = guard_power_title;
        }
    }
}
