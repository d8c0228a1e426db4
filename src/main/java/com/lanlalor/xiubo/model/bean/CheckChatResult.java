/*
 * Holds a result code and message for a chat check; the int code defaults to 0 and the message to
 * null until set.
 */
package com.lanlalor.xiubo.model.bean;

public class CheckChatResult {

    public int result_code;
    public String result_msg;

    public int getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }
}
