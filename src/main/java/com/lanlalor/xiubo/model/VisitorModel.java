/*
 * Holds one page of Visitor rows under d plus the int pagetotal; items is null and pagetotal is 0
 * when the payload lacks them.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import com.lanlalor.xiubo.model.bean.Visitor;
import java.util.ArrayList;

public class VisitorModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private ArrayList<Visitor> items;
        private int pagetotal;

        public ArrayList<Visitor> getItems() {
            return items;
        }

        public int getPagetotal() {
            return pagetotal;
        }
    }
}
