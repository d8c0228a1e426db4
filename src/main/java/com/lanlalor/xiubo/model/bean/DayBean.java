/*
 * Represents one day label with a selection flag; the one-argument constructor leaves isSelect
 * false, while the two-argument one sets both fields together.
 */
package com.lanlalor.xiubo.model.bean;

public class DayBean {
    public DayBean(String day) {
        this.day = day;
    }

    public DayBean(String day, boolean isSelect) {
        this.day = day;
        this.isSelect = isSelect;
    }

    public String day;
    public boolean isSelect;

    public String getDay() {
        return day;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
