/*
 * Response model carrying an ArrayList of PrettyAccount as d, null until set and returned by
 * reference from getD.
 */
package com.lanlalor.xiubo.model;

import com.lanlalor.xiubo.model.bean.PrettyAccount;
import com.hn.library.http.BaseResponseModel;

import java.util.ArrayList;

public class PrettyAccountsModel extends BaseResponseModel {

    public ArrayList<PrettyAccount> d;

    public ArrayList<PrettyAccount> getD() {
        return d;
    }

    public void setD(ArrayList<PrettyAccount> d) {
        this.d = d;
    }
}
