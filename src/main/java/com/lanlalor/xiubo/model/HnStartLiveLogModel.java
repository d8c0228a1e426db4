/*
 * Wraps a live session log: d.record_list.items pairs each session (pay, consume, time) with a
 * user's nickname. Its live record matches the watched-live log's LiveBean field for field, but
 * the person beside it is user here and anchor there. Because the nested classes are distinct
 * types, an item of one log cannot be passed where the other is expected.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class HnStartLiveLogModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private RecordListBean record_list;

        public RecordListBean getRecord_list() {
            return record_list;
        }

        public static class RecordListBean {
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                private LiveBean live;
                private UserBean user;

                public LiveBean getLive() {
                    return live;
                }

                public UserBean getUser() {
                    return user;
                }

                public static class LiveBean {
                    /**
                     * All three values are raw strings with no parsing here; a missing one reads
                     * as null.
                     */
                    private String anchor_live_pay;
                    private String consume;
                    private String time;

                    public String getAnchor_live_pay() {
                        return anchor_live_pay;
                    }

                    public String getConsume() {
                        return consume;
                    }

                    public String getTime() {
                        return time;
                    }
                }

                public static class UserBean {
                    private String user_nickname;

                    public String getUser_nickname() {
                        return user_nickname;
                    }
                }
            }
        }
    }
}
