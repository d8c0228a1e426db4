/*
 * Response model whose payload d is a nested DBean pairing a url string with an is_free flag, each
 * with a plain getter and setter.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class HnLiveBackPayFreeModel extends BaseResponseModel {

    /**
     * url : /pages/adult?...
     * is_free : [0,1] #是否免费 1免费 0不免费
     */

    public DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public static class DBean {
        public String url;
        /**
         * Held as an int, so an absent value leaves 0, the same as the not-free case; by the
         * comment above only 1 means free.
         */
        public int is_free;

        public int getIs_free() {
            return is_free;
        }

        public String getUrl() {
            return url;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
