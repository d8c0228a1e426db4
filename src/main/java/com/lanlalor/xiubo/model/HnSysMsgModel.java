/*
 * Wraps system messages: d.system_dialog is a list of entries, each with an unread marker, content
 * text and time.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

public class HnSysMsgModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private List<SystemDialogBean> system_dialog;

        public List<SystemDialogBean> getSystem_dialog() {
            return system_dialog;
        }

        public static class SystemDialogBean {
            /**
             * Unread is a string rather than a flag or count, and it has no setter, so a message
             * cannot be marked read on this object.
             */
            private String unread;
            private String content;
            private String time;

            public String getUnread() {
                return unread;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
