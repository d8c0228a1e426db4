/*
 * Wraps a sign-in state reply: d.user_signin holds an is_signin flag and a tips text, both as
 * strings.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class HnSignStateModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private UserSigninBean user_signin;

        public UserSigninBean getUser_signin() {
            return user_signin;
        }

        public static class UserSigninBean {
            /**
             * A string, so callers compare its text rather than test a boolean; it reads null if
             * absent.
             */
            private String is_signin;
            private String tips;

            public String getIs_signin() {
                return is_signin;
            }

            public String getTips() {
                return tips;
            }
        }
    }
}
