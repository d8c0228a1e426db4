package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import com.lanlalor.xiubo.model.bean.Category;

import java.util.ArrayList;

/**
 * Answer of the rent and store category requests: the categories themselves are d.
 */
public class AllCategoryModel extends BaseResponseModel {
    public ArrayList<Category> d;

    public ArrayList<Category> getD() {
        return d;
    }

    public void setD(ArrayList<Category> d) {
        this.d = d;
    }
}
