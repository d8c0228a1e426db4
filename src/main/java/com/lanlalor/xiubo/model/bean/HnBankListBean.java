/*
 * Lists banks as name and image rows. chhose is the only mutable field, a flag that a list can
 * toggle with setChhose to mark the picked bank.
 */
package com.lanlalor.xiubo.model.bean;

import java.util.List;

public class HnBankListBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String name;
        private String image;
        /**
         * chhose is false until it is set.
         */
        private boolean chhose;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public boolean isChhose() {
            return chhose;
        }

        public void setChhose(boolean chhose) {
            this.chhose = chhose;
        }
    }
}
