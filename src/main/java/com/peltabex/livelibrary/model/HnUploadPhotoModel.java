/*
 * Response type for an upload-settings reply. It extends BaseResponseModel and adds one field, d,
 * holding a DBean, which in turn holds a ConfigBean with five string settings. Readers walk
 * getD().getConfig() and then call the ConfigBean getters.
 */
package com.peltabex.livelibrary.model;

import com.hn.library.http.BaseResponseModel;

public class HnUploadPhotoModel extends BaseResponseModel{

    /**
     * No default is set, so d is null until setD is called or the field is assigned; check it
     * before calling getConfig.
     */
    public DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public static class DBean {

        /**
         * Also starts null, so both levels of the chain need a null check.
         */
        public ConfigBean config;

        public ConfigBean getConfig() {
            return config;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        public static class ConfigBean {
            public String appId;
            public String bucket;
            public String region;
            public String sign;
            /**
             * The underscore spelling carries into getImage_cdn and setImage_cdn, unlike the
             * camel-case appId.
             */
            public String image_cdn;

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getBucket() {
                return bucket;
            }

            public void setBucket(String bucket) {
                this.bucket = bucket;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getImage_cdn() {
                return image_cdn;
            }

            public void setImage_cdn(String image_cdn) {
                this.image_cdn = image_cdn;
            }
        }
    }
}
