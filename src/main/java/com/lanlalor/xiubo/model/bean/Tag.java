package com.lanlalor.xiubo.model.bean;

import java.util.ArrayList;

public class Tag {
    public String category_name;
    public ArrayList<String> sub_category;

    public String getCategory_name() {
        return category_name;
    }

    public ArrayList<String> getSub_category() {
        return sub_category;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setSub_category(ArrayList<String> sub_category) {
        this.sub_category = sub_category;
    }

    public boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
