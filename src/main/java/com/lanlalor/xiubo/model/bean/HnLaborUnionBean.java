/*
 * Pairs an int join_status with a list of groups, each given by id, logo, name, level, member
 * count and is_apply, all as strings.
 */
package com.lanlalor.xiubo.model.bean;

import java.util.List;

public class HnLaborUnionBean {
    /**
     * join_status is 0 when absent.
     */
    private int join_status;
    private List<ItemsBean> items;

    public int getJoin_status() {
        return join_status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String id;
        private String group_logo;
        private String group_name;
        private String group_level;
        private String group_user_num;
        /**
         * is_apply is the only field with a setter, so a screen can change one row in place
         * without building a new list.
         */
        private String is_apply;

        public String getId() {
            return id;
        }

        public String getGroup_logo() {
            return group_logo;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getGroup_level() {
            return group_level;
        }

        public String getGroup_user_num() {
            return group_user_num;
        }

        public String getIs_apply() {
            return is_apply;
        }

        public void setIs_apply(String is_apply) {
            this.is_apply = is_apply;
        }
    }
}
