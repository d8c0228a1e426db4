/*
 * Immutable event pairing a province with a city, both fixed in the constructor and possibly null.
 */
package com.lanlalor.xiubo.model;

public class HnAreaEvent {
    private String province;
    private String city;

    public HnAreaEvent(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
