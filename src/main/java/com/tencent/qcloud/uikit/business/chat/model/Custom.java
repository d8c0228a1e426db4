/*
 * Plain data holder with three public string fields, data, type and msg_type, each also reachable
 * through a matching getter and setter; nothing is validated or derived.
 */
package com.tencent.qcloud.uikit.business.chat.model;

public class Custom {
    public String data;
    public String type;
    public String msg_type;

    public String getData() {
        return data;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
