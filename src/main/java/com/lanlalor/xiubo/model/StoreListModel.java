/*
 * Carries one page of Store entries under d; DBean holds the items list, null if absent, and the
 * int pagetotal, 0 if absent.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import com.lanlalor.xiubo.model.bean.Store;
import java.util.ArrayList;

public class StoreListModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private ArrayList<Store> items;
        private int pagetotal;

        public ArrayList<Store> getItems() {
            return items;
        }

        public int getPagetotal() {
            return pagetotal;
        }
    }
}
