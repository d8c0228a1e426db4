/*
 * Message holder with type and msg strings and a DataBean carrying refuse type, pk id and event
 * id. It neither extends BaseResponseModel nor implements Serializable, unlike the response models
 * beside it. Only getRefuse_type changes its value on the way out; every other getter returns its
 * field as stored.
 */
package com.peltabex.livelibrary.model;

import android.text.TextUtils;

public class HnCommPkBean {
    public String type;
    public String msg;
    public DataBean data;

    public void setType(String type) {
        this.type = type;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String refuse_type;
        public String pk_id;
        public String event_id;

        public void setRefuse_type(String refuse_type) {
            this.refuse_type = refuse_type;
        }

        public void setPk_id(String pk_id) {
            this.pk_id = pk_id;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        // Falls back to "0" when no refuse type was sent
        public String getRefuse_type() {
            // TextUtils.isEmpty is true for both null and "", so either gives "0". Any other text,
            // including " ", is returned unchanged.
            return TextUtils.isEmpty(refuse_type) ? "0" : refuse_type;
        }

        public String getPk_id() {
            return pk_id;
        }

        public String getEvent_id() {
            return event_id;
        }
    }

}
