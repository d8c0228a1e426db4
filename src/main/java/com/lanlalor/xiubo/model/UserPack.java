/*
 * Holds the PackBean entries under d; the field is named list rather than items as in the paged
 * models.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import com.lanlalor.xiubo.model.bean.PackBean;
import java.util.List;

public class UserPack extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private List<PackBean> list;

        public List<PackBean> getList() {
            return list;
        }
    }
}
