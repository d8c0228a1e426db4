/*
 * Response model whose payload d is an ArrayList of DBean, each pairing a logo string with a url
 * string; the nested class only reads and assigns those two fields.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

import java.util.ArrayList;

public class PackageModel extends BaseResponseModel {

    public ArrayList<DBean> d;

    public ArrayList<DBean> getD() {
        return d;
    }

    public void setD(ArrayList<DBean> d) {
        this.d = d;
    }

    public static class DBean {
        public String logo;
        public String url;

        public String getLogo() {
            return logo;
        }

        public String getUrl() {
            return url;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
