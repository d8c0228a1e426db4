/*
 * Holds an int code, a msg, and user_coin as text; code is 0 when absent.
 */
package com.lanlalor.xiubo.model.bean;

public class UseCoinPayResult {
    private int code;
    private String msg;
    private String user_coin;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUser_coin() {
        return user_coin;
    }
}
