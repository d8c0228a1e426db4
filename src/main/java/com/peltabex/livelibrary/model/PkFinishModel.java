/*
 * Finish message with type, msg and a DataBean carrying event_id, pk_id and finish_type; unlike
 * the response models, it does not extend BaseResponseModel.
 */
package com.peltabex.livelibrary.model;

import android.text.TextUtils;

public class PkFinishModel {

    public DataBean data;
    public String msg;
    public String type;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class DataBean {

        public String event_id;
        public String pk_id;
        public String finish_type;

        public String getEvent_id() {
            return event_id;
        }

        public String getPk_id() {
            return pk_id;
        }

        public String getFinish_type() {
            // Returns "0" when finish_type is null or "", and the stored text otherwise; for
            // example "2" stays "2". This getter never returns null.
            return TextUtils.isEmpty(finish_type)?"0":finish_type;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        public void setPk_id(String pk_id) {
            this.pk_id = pk_id;
        }

        public void setFinish_type(String finish_type) {
            // The substitution happens only on read, so the field itself can still be null.
            this.finish_type = finish_type;
        }
    }
}
