// Stand-in for the Tencent IM UI kit AddrBean: a location sent in a chat (sent as JSON).
package com.tencent.qcloud.uikit.business.chat.c2c.model;

public class AddrBean {
    public String title;
    public String latitude;
    public String longitude;
    public String address;

    public AddrBean(String title, String latitude, String longitude, String address) {
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }
}
