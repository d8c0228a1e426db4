/*
 * Wraps a page of Reply items under d together with two counts, total and pagetotal.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import com.lanlalor.xiubo.model.bean.Reply;
import java.util.ArrayList;

public class ReplyListModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private ArrayList<Reply> items;
        /**
         * total is held as a String while pagetotal is an int, so the two counts need different
         * handling when they are compared or shown.
         */
        private String total;
        private int pagetotal;

        public ArrayList<Reply> getItems() {
            return items;
        }

        public String getTotal() {
            return total;
        }

        public int getPagetotal() {
            return pagetotal;
        }
    }
}
