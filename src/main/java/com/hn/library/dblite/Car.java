/*
 * LitePal model holding a numeric id and three strings: a logo, a source and a local path for a
 * downloaded zip. Extending LitePalSupport lets instances be stored and loaded through LitePal's
 * table mapping.
 */
package com.hn.library.dblite;

import org.litepal.crud.LitePalSupport;

public class Car extends LitePalSupport {

    public int id;

    public String logo;

    public String src;

    public String zipDownLocalUrl;

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getSrc() {
        return src;
    }

    public String getZipDownLocalUrl() {
        return zipDownLocalUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setZipDownLocalUrl(String zipDownLocalUrl) {
        this.zipDownLocalUrl = zipDownLocalUrl;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null field prints as 'null'.
        return "Car{" +
                "id=" + id +
                ", logo='" + logo + '\'' +
                ", src='" + src + '\'' +
                ", zipDownLocalUrl='" + zipDownLocalUrl + '\'' +
                '}';
    }
}
