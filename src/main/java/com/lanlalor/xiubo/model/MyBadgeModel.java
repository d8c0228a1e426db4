/*
 * Response model whose payload d is an ArrayList of AchievementBean; it is null until set, and
 * getD returns that same list.
 */
package com.lanlalor.xiubo.model;

import com.lanlalor.xiubo.model.bean.AchievementBean;
import com.hn.library.http.BaseResponseModel;

import java.util.ArrayList;

public class MyBadgeModel extends BaseResponseModel {

    public ArrayList<AchievementBean> d;

    public ArrayList<AchievementBean> getD() {
        return d;
    }

    public void setD(ArrayList<AchievementBean> d) {
        this.d = d;
    }
}
