/*
 * Carries one order's details as public String fields with matching getters and setters, and has
 * no logic of its own. The money-related values (skill_price, fee, deposit, money) and the
 * is_advance flag are kept as text, so any totals or comparisons must parse them first. status and
 * status_info are independent fields, and nothing here keeps them consistent, so setting one
 * leaves the other unchanged.
 */
package com.lanlalor.xiubo.model.bean;

/**
 * Only the implicit no-argument constructor exists, so every field is null until it is assigned.
 */
public class Order {

    /**
     * id and user_id are separate strings, and nothing here checks either one for presence or
     * uniqueness, so two Order objects can share an id.
     */
    public String id;
    public String user_id;
    public String avatar;
    public String user_nickname;
    public String skill;
    public String skill_price;
    public String start_time;
    public String area;
    public String duration;
    /**
     * fee, deposit and money are not derived from each other or from skill_price and duration;
     * each holds whatever was last assigned to it.
     */
    public String fee;
    public String is_advance;
    public String deposit;
    public String money;
    public String remark;
    public String status;
    public String status_info;

    public String getArea() {
        return area;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getDuration() {
        return duration;
    }

    public String getFee() {
        return fee;
    }

    public String getId() {
        return id;
    }

    public String getIs_advance() {
        return is_advance;
    }

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public String getSkill() {
        return skill;
    }

    public String getSkill_price() {
        return skill_price;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_info() {
        return status_info;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_advance(String is_advance) {
        this.is_advance = is_advance;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setSkill_price(String skill_price) {
        this.skill_price = skill_price;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_info(String status_info) {
        this.status_info = status_info;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
