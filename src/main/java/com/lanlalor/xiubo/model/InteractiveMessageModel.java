/*
 * Wraps a page of messages: d.items is an ArrayList of InteractiveMessage beans, and d.pagetotal
 * is an int that reads 0 when absent.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import com.lanlalor.xiubo.model.bean.InteractiveMessage;
import java.util.ArrayList;

public class InteractiveMessageModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private ArrayList<InteractiveMessage> items;
        private int pagetotal;

        public ArrayList<InteractiveMessage> getItems() {
            return items;
        }

        public int getPagetotal() {
            return pagetotal;
        }
    }
}
