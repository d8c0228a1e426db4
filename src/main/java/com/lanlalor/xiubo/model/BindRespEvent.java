package com.lanlalor.xiubo.model;

/**
 * The phone and SMS code entered on the bind-phone screen, handed back to the login screen that
 * asked for them.
 */
public class BindRespEvent {
    public String phone;
    public String code;

    public BindRespEvent(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }
}
