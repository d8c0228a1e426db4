/*
 * Holds a list of DynamicBean entries under d with no page count; getItems returns null when items
 * was never filled.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import com.lanlalor.xiubo.model.bean.DynamicBean;
import java.util.ArrayList;

public class PublishListModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private ArrayList<DynamicBean> items;

        public ArrayList<DynamicBean> getItems() {
            return items;
        }
    }
}
