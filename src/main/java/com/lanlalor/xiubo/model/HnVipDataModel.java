/*
 * Wraps a VIP page reply whose d payload holds the combo and privilege lists and the current user.
 * Combos implement the adapter library's MultiItemEntity, so a multi-type adapter picks each row's
 * layout from getItemType(). That value is the only one here meant to change after filling, which
 * lets the page restyle the chosen combo.
 */
package com.lanlalor.xiubo.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hn.library.http.BaseResponseModel;

import java.util.ArrayList;

public class HnVipDataModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    /**
     * The VIP page (/user/vip/index): the combos bought with coins, the privileges and the user.
     */
    public static class DBean {
        /**
         * Declared as ArrayList rather than List, so callers get the concrete type and can pass it
         * where an ArrayList is required without converting.
         */
        private ArrayList<VipComboBean> vip_combo;
        private ArrayList<VipPrivilegeBean> vip_privilege;
        private UserBean user;

        public ArrayList<VipComboBean> getVip_combo() {
            return vip_combo;
        }

        public ArrayList<VipPrivilegeBean> getVip_privilege() {
            return vip_privilege;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String user_avatar;
            private String user_nickname;
            /**
             * Coin balance, member flag and expiry all arrive as strings. Comparing the balance
             * with a combo fee needs both parsed, since as text "100" sorts before "20".
             */
            private String user_coin;
            private String user_is_member;
            private String member_expire;

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getUser_coin() {
                return user_coin;
            }

            public String getUser_is_member() {
                return user_is_member;
            }

            public String getMember_expire() {
                return member_expire;
            }
        }

        public static class VipComboBean implements MultiItemEntity {
            private String id;
            private String combo_name;
            private String combo_fee;
            private String combo_month;
            /**
             * Defaults to 0, so with no itemType in the data every combo reads as unchosen until
             * setItemType(1) marks one. Moving the choice means also resetting the old combo to 0,
             * because nothing here does it.
             */
            private int itemType;

            @Override
            public int getItemType() {
                return itemType;
            }

            /**
             * 1 marks the combo chosen on the VIP page, 0 the others.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getId() {
                return id;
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
