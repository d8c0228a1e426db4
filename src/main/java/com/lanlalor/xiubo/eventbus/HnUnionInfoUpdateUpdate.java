/*
 * An event that carries a name, an intro and a logo string; the first two are public fields and
 * the logo is read through getLogo.
 */
package com.lanlalor.xiubo.eventbus;

public class HnUnionInfoUpdateUpdate {
    public String name;
    public String group_intro;
    private String logo;

    public HnUnionInfoUpdateUpdate(String name, String group_intro, String logo) {
        this.name = name;
        this.group_intro = group_intro;
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }
}
