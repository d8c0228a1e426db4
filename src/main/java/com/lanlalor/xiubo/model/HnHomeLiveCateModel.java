/*
 * Nests the categories under d.live_category, each LiveCategoryBean holding an id, a name and a
 * logo as strings. Every field is public with a getter and setter, so the list can be extended or
 * reordered in place after parsing, e.g. a fixed entry added at index 0 before it reaches a pager.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

import java.util.List;

/**
 * Answer of /live/live/navbar: the live categories of the home pager.
 */
public class HnHomeLiveCateModel extends BaseResponseModel {
    public DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public static class DBean {
        public List<LiveCategoryBean> live_category;

        public List<LiveCategoryBean> getLive_category() {
            return live_category;
        }

        public void setLive_category(List<LiveCategoryBean> live_category) {
            this.live_category = live_category;
        }

        public static class LiveCategoryBean {
            /**
             * anchor_category_id has the same name and String type as the field in
             * HnCanLiveModel.DBean, so comparing the two needs equals, not ==.
             */
            public String anchor_category_id;
            public String anchor_category_name;
            public String anchor_category_logo;

            public String getAnchor_category_id() {
                return anchor_category_id;
            }

            public void setAnchor_category_id(String anchor_category_id) {
                this.anchor_category_id = anchor_category_id;
            }

            public String getAnchor_category_name() {
                return anchor_category_name;
            }

            public void setAnchor_category_name(String anchor_category_name) {
                this.anchor_category_name = anchor_category_name;
            }

            public String getAnchor_category_logo() {
                return anchor_category_logo;
            }

            public void setAnchor_category_logo(String anchor_category_logo) {
                this.anchor_category_logo = anchor_category_logo;
            }
        }
    }
}
