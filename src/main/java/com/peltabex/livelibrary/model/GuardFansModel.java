/*
 * Response with one page of GuardFans entries in d.items and pagetotal for paging. Fields are
 * private with getters only, so values come only from deserialization.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;
import com.peltabex.livelibrary.model.bean.GuardFans;
import java.util.ArrayList;

public class GuardFansModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private ArrayList<GuardFans> items;
        private int pagetotal;

        public ArrayList<GuardFans> getItems() {
            return items;
        }

        public int getPagetotal() {
            return pagetotal;
        }
    }
}
