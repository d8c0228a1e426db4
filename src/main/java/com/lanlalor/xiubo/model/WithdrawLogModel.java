/*
 * Maps d, then withdraw_log, then items onto nested classes; each row describes one withdrawal by
 * time, cash, pay, account and status, all as strings. Each level may be null, so readers check
 * getD, getWithdraw_log and getItems in turn.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class WithdrawLogModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private WithdrawLogBean withdraw_log;

        public WithdrawLogBean getWithdraw_log() {
            return withdraw_log;
        }

        public static class WithdrawLogBean {
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                private String time;
                /**
                 * cash is text, so parse it before summing or comparing amounts.
                 */
                private String cash;
                private String pay;
                /**
                 * account is returned exactly as held, and any masking for display is left to the
                 * caller.
                 */
                private String account;
                private String status;

                public String getTime() {
                    return time;
                }

                public String getCash() {
                    return cash;
                }

                public String getPay() {
                    return pay;
                }

                public String getAccount() {
                    return account;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
