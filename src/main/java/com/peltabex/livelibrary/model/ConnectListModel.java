/*
 * Response for the link-mic applicant list. d holds one page of ConnectListItem entries, the
 * overall lm_status and pagetotal for paging, each with public fields and matching accessors.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;
import com.peltabex.livelibrary.model.bean.ConnectListItem;
import java.util.ArrayList;

/**
 * The anchor's link-mic applicants (/live/lm/lmList).
 */
public class ConnectListModel extends BaseResponseModel {
    public DBean d;
    public static class DBean {
        public ArrayList<ConnectListItem> items;
        public String lm_status;
        /**
         * An int, so a missing value reads as 0, the int default.
         */
        public int pagetotal;

        public ArrayList<ConnectListItem> getItems() {
            return items;
        }

        public void setItems(ArrayList<ConnectListItem> items) {
            this.items = items;
        }

        public String getLm_status() {
            return lm_status;
        }

        public void setLm_status(String lm_status) {
            this.lm_status = lm_status;
        }

        public int getPagetotal() {
            return pagetotal;
        }

        public void setPagetotal(int pagetotal) {
            this.pagetotal = pagetotal;
        }
    }

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }
}
