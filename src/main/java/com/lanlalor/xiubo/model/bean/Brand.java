/*
 * Holds one brand entry: a display name, ids, area code, logo, an int pic and a selection flag,
 * all public mutable fields with matching accessors and no logic of their own.
 */
package com.lanlalor.xiubo.model.bean;

public class Brand {
    /**
     * Stays null until set; nothing here derives it from cnName.
     */
    public String sortLetters;  //显示拼音的首字母

    public String cnName;

    /**
     * pic is an int while logo is a String, so they are set independently and one never fills the
     * other.
     */
    public int pic;

    public String id;

    public String fkAreaId;

    public String areaCode;

    public String logo;

    /**
     * Defaults to false, and setSelect and isSelect are its accessors.
     */
    public boolean isSelect;

    public String getAreaCode() {
        return areaCode;
    }

    public String getCnName() {
        return cnName;
    }

    public String getFkAreaId() {
        return fkAreaId;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public int getPic() {
        return pic;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setFkAreaId(String fkAreaId) {
        this.fkAreaId = fkAreaId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
