/*
 * Wraps one page of NearAppointItem results under d; DBean holds the items list, null if never
 * filled, and the int pagetotal, which stays 0 if never filled.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import com.lanlalor.xiubo.model.bean.NearAppointItem;
import java.util.ArrayList;

public class NearAppointmentModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private ArrayList<NearAppointItem> items;
        private int pagetotal;

        public ArrayList<NearAppointItem> getItems() {
            return items;
        }

        public int getPagetotal() {
            return pagetotal;
        }
    }
}
