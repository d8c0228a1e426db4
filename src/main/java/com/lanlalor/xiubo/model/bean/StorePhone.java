package com.lanlalor.xiubo.model.bean;

import android.text.TextUtils;

public class StorePhone {
    public String phone;
    public String phoneType;

    public StorePhone(String phone) {
        this.phone = phone;
    }

    public StorePhone() {

    }

    public String getPhone() {
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        return phone;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }
}
