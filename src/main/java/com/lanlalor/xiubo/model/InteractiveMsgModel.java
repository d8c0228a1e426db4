/*
 * Wraps a page of InterativeMsg items with its page count and an unread count; both counts are
 * ints that read 0 when absent.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import com.lanlalor.xiubo.model.bean.InterativeMsg;
import java.util.ArrayList;

public class InteractiveMsgModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private ArrayList<InterativeMsg> items;
        private int pagetotal;
        /**
         * Comes from the data and is not recomputed from the items, so it need not match the
         * unread items in this page's list.
         */
        private int unread_num;

        public ArrayList<InterativeMsg> getItems() {
            return items;
        }

        public int getPagetotal() {
            return pagetotal;
        }

        public int getUnread_num() {
            return unread_num;
        }
    }
}
