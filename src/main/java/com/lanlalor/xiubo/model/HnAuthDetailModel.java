/*
 * Holds verification details: a url, an is_submit flag and two status strings, one for user
 * certification and one for anchor verification.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;
import java.io.Serializable;

public class HnAuthDetailModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    /**
     * Only DBean declares Serializable, and its four String fields let the whole bean be written
     * with Java serialization.
     */
    public static class DBean implements Serializable {
        private String url;
        private String is_submit;
        private String user_certification_status;
        private String anchor_verify_status;

        public String getUrl() {
            return url;
        }

        public String getIs_submit() {
            return is_submit;
        }

        public String getUser_certification_status() {
            return user_certification_status;
        }

        public String getAnchor_verify_status() {
            return anchor_verify_status;
        }
    }
}
