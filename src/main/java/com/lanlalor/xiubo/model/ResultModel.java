/*
 * Response model whose payload d reports a boolean result and a user_coin string, plus a pos int
 * kept on the model itself rather than inside d.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class ResultModel extends BaseResponseModel{


    /**
     * pos is public, defaults to 0 and lives outside the payload object d.
     */
    public int pos;
    public DBean d;


    public int getPos() {
        return pos;
    }

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public static class DBean {
        public boolean result;
        public String user_coin;

        public String getUser_coin() {
            return user_coin;
        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setUser_coin(String user_coin) {
            this.user_coin = user_coin;
        }
    }
}
