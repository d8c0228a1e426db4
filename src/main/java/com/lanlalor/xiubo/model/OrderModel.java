/*
 * Carries a page of Order entries under d; DBean pairs the items list with the int pagetotal, and
 * with no setters callers only read these values.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import com.lanlalor.xiubo.model.bean.Order;
import java.util.ArrayList;

public class OrderModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private ArrayList<Order> items;
        private int pagetotal;

        public ArrayList<Order> getItems() {
            return items;
        }

        public int getPagetotal() {
            return pagetotal;
        }
    }
}
