/*
 * Wraps a data object with pk_id and event_id. It does not extend BaseResponseModel, so it has no
 * shared response fields.
 */
package com.peltabex.livelibrary.model;

public class HnPKCancelBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pk_id;
        private String event_id;

        public String getPk_id() {
            return pk_id;
        }

        public String getEvent_id() {
            return event_id;
        }
    }
}
