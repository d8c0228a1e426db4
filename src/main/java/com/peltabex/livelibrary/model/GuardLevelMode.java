/*
 * Response model holding a list of guard level entries in d, each with cost, day, name and type
 * strings plus a selection flag. The outer class extends BaseResponseModel, and it and the nested
 * DBean both implement Serializable, so the object graph can go through Java serialization. That
 * only works if the list stored in d is itself of a serializable list type.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class GuardLevelMode extends BaseResponseModel implements Serializable {


    /**
     * Entries keep the order in which they are set; nothing here sorts or copies them, and d stays
     * null until set.
     */
    public List<DBean> d;

    public List<DBean> getD() {
        return d;
    }

    public void setD(List<DBean> d) {
        this.d = d;
    }

    public static class DBean implements Serializable {

        public String guard_level_cost;
        public String guard_level_day;
        public String guard_level_name;
        public String type;
        /**
         * Unlike the string fields, this is a plain boolean that defaults to false and changes
         * only through setSelectItem.
         */
        public boolean isSelectItem;

        public String getGuard_level_cost() {
            return guard_level_cost;
        }

        public void setGuard_level_cost(String guard_level_cost) {
            this.guard_level_cost = guard_level_cost;
        }

        public String getGuard_level_day() {
            return guard_level_day;
        }

        public void setGuard_level_day(String guard_level_day) {
            this.guard_level_day = guard_level_day;
        }

        public String getGuard_level_name() {
            return guard_level_name;
        }

        public void setGuard_level_name(String guard_level_name) {
            this.guard_level_name = guard_level_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isSelectItem() {
            return isSelectItem;
        }

        /**
         * The setter drops the "is" prefix, so the pair reads
         * isSelectItem()/setSelectItem(boolean), the JavaBeans form for a boolean property.
         */
        public void setSelectItem(boolean selectItem) {
            isSelectItem = selectItem;
        }
    }
}
