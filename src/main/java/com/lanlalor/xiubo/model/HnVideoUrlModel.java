package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

/**
 * The playable address of a video (/video/app/getVideoUrl), and the coins left after paying for it.
 */
public class HnVideoUrlModel extends BaseResponseModel {

    public DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        public String url;
        public String user_coin;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUser_coin() {
            return user_coin;
        }

        public void setUser_coin(String user_coin) {
            this.user_coin = user_coin;
        }
    }
}
