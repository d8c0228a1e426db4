/*
 * Maps the anchor-gift response in three layers. The model's d is a DBean with summary strings and
 * type. DBean's record_list is a RecordListBean with a page of GiftItem and pagetotal. Each layer
 * has public fields and matching getters and setters, so callers can read either way or build a
 * response by hand. A page of records is reached through getD().getRecord_list().getItems().
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;
import com.peltabex.livelibrary.model.bean.GiftItem;
import java.util.List;

/**
 * The gifts an anchor received (/user/amountrecord/anchorGift): totals and a page of records.
 */
public class HnGiftListDModel extends BaseResponseModel {
    public DBean d;
    public static class DBean {
        /**
         * Totals stay strings as sent; nothing here computes or checks them against the records.
         */
        public String amount_total;
        public String people_number;
        public String type;
        /**
         * Null when the response has no record list, so check it before reading its items.
         */
        public RecordListBean record_list;
        public static class RecordListBean {
            public List<GiftItem> items;
            /**
             * An int, so a missing value reads as 0.
             */
            public int pagetotal;

            public List<GiftItem> getItems() {
                return items;
            }

            public void setItems(List<GiftItem> items) {
                this.items = items;
            }

            public int getPagetotal() {
                return pagetotal;
            }

            public void setPagetotal(int pagetotal) {
                this.pagetotal = pagetotal;
            }
        }

        public String getAmount_total() {
            return amount_total;
        }

        public void setAmount_total(String amount_total) {
            this.amount_total = amount_total;
        }

        public String getPeople_number() {
            return people_number;
        }

        public void setPeople_number(String people_number) {
            this.people_number = people_number;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public RecordListBean getRecord_list() {
            return record_list;
        }

        public void setRecord_list(RecordListBean record_list) {
            this.record_list = record_list;
        }
    }

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }
}
