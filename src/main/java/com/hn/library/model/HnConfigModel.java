/*
 * Holds the configuration answer as plain data: d adds the app settings on top of what
 * BaseResponseModel carries, and d nests the notice and the version as beans of their own. Every
 * value, flags and numbers included, is a String, so callers parse and compare them themselves;
 * nothing here checks or converts a value.
 */
package com.hn.library.model;

import com.hn.library.http.BaseResponseModel;

/**
 * The app configuration the server gives at start: currency names, pay type, maintenance state,
 * the system notice and the newest version.
 */
public class HnConfigModel extends BaseResponseModel {

    /**
     * Stays null until it is set, since no default is given; getD() returns it as it is, null
     * included.
     */
    public DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    /**
     * Every field is public and has a getter that returns it unchanged; there are no setters here,
     * so anything that fills the bean writes the public fields directly.
     */
    public static class DBean {
        public String coin;
        public String dot;
        public String android_text;
        public String android_pay_type;
        /**
         * Kept as a raw String: no code here turns it into a boolean, so the caller decides which
         * values mean maintenance.
         */
        public String system_maintenance_status;
        public String system_maintenance_text;
        public String aliyun_log;
        /**
         * The nested beans stay null unless set; check them before reading their fields.
         */
        public SystemNoticeBean system_notice;
        public VersionBean version;

        public String getCoin() {
            return coin;
        }

        public String getDot() {
            return dot;
        }

        public String getAndroid_text() {
            return android_text;
        }

        public String getAndroid_pay_type() {
            return android_pay_type;
        }

        public String getSystem_maintenance_status() {
            return system_maintenance_status;
        }

        public String getSystem_maintenance_text() {
            return system_maintenance_text;
        }

        public String getAliyun_log() {
            return aliyun_log;
        }

        public SystemNoticeBean getSystem_notice() {
            return system_notice;
        }

        public VersionBean getVersion() {
            return version;
        }

        public static class SystemNoticeBean {
            public String id;
            public String status;
            public String title;
            public String subtitle;
            public String describe;
            public String link;
            public String button_text;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getDescribe() {
                return describe;
            }

            public String getLink() {
                return link;
            }

            public String getButton_text() {
                return button_text;
            }
        }

        public static class VersionBean {
            public String code;
            public String content;
            public String download_url;
            /**
             * Like every flag in this file, is_force is a String and not a boolean, so compare it
             * as text or parse it first.
             */
            public String is_force;

            public String getCode() {
                return code;
            }

            public String getContent() {
                return content;
            }

            public String getDownload_url() {
                return download_url;
            }

            public String getIs_force() {
                return is_force;
            }
        }
    }
}
