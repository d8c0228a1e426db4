/*
 * Response model whose payload d is an ArrayList of Tag, null until set and returned as is.
 */
package com.lanlalor.xiubo.model;

import com.lanlalor.xiubo.model.bean.Tag;
import com.hn.library.http.BaseResponseModel;

import java.util.ArrayList;

public class TagsModel extends BaseResponseModel {

    public ArrayList<Tag> d;

    public ArrayList<Tag> getD() {
        return d;
    }

    public void setD(ArrayList<Tag> d) {
        this.d = d;
    }
}
