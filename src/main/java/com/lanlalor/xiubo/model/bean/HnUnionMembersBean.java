package com.lanlalor.xiubo.model.bean;

import java.util.List;

public class HnUnionMembersBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String user_id;

        public String getUser_id() {
            return user_id;
        }
    }
}
