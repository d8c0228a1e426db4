package com.lanlalor.xiubo.model.bean;

import java.io.Serializable;

public class Skills implements Serializable {
    public String skill_id;
    public String skill_logo;
    public String skill_name;
    public String skill_price;

    public String getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    public String getSkill_logo() {
        return skill_logo;
    }

    public void setSkill_logo(String skill_logo) {
        this.skill_logo = skill_logo;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }

    public String getSkill_price() {
        return skill_price;
    }

    public void setSkill_price(String skill_price) {
        this.skill_price = skill_price;
    }

    public boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
