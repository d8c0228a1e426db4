package com.lanlalor.xiubo.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hn.library.http.BaseResponseModel;

public class HnVipDataModel extends BaseResponseModel {
    private DBean d;

    public static class DBean {
        public static class VipComboBean implements MultiItemEntity {
            private String combo_name;
            private String combo_fee;
            private String combo_month;
            private int itemType;

            @Override
            public int getItemType() {
                return itemType;
            }

            public String getCombo_name() {
                return combo_name;
            }

            public String getCombo_fee() {
                return combo_fee;
            }

            public String getCombo_month() {
                return combo_month;
            }
        }

        public static class VipPrivilegeBean {
            private String logo;
            private String name;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }
        }
    }
}
