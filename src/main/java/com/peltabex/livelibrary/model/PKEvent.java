/*
 * Message object that pairs a type string with an untyped payload; the three static constants give
 * the type values the code names.
 */
package com.peltabex.livelibrary.model;

public class PKEvent {

    public static String START_PULL_STREAM = "start_pull_stream";
    public static String TYPE_ANCHOR_PK_START = "TYPE_ANCHOR_PK_START";
    public static String TYPE_REQUEST_STOP = "TYPE_REQUEST_STOP";

    public String type;
    /**
     * Declared as Object, so the receiver has to cast it to whatever the sender paired with the
     * given type.
     */
    public Object msg;

    public PKEvent(String type, Object msg) {
        this.type = type;
        this.msg = msg;
    }

    public Object getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setType(String type) {
        this.type = type;
    }
}
