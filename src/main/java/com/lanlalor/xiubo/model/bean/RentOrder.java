/*
 * Holds a single rent order as public String fields, with one getter and one setter per field, and
 * does no computation. Two user references, user_id and rent_user_id, sit side by side with no
 * rule linking them. Payment state is spread across is_pay, pay_type, pay_time and unpaid_amount,
 * and timing across start_time, end_time, create_time and update_time. The class never updates one
 * of these when another changes, so callers must keep them consistent. Amounts, coordinates and
 * score are text and need parsing before any arithmetic.
 */
package com.lanlalor.xiubo.model.bean;

/**
 * No constructor is declared, so each instance starts with every field null and is filled
 * afterwards by direct assignment or by setters.
 */
public class RentOrder {

    /**
     * id and number are independent fields, and neither is derived from the other.
     */
    public String id;
    public String user_id;
    public String rent_user_id;
    public String number;
    public String skill;
    public String skill_price;
    public String start_time;
    public String area;
    /**
     * lng and lat are separate strings with no pairing check, so one can hold a value while the
     * other is still null.
     */
    public String lng;
    public String lat;
    public String duration;
    public String fee;
    /**
     * is_advance and is_pay are flags held as text, not booleans, so a check must compare strings;
     * calling equals on a string literal with a null field returns false and does not throw.
     */
    public String is_advance;
    public String deposit;
    public String money;
    public String remark;
    public String pay_type;
    public String is_pay;
    public String pay_time;
    /**
     * unpaid_amount is not computed from money, deposit or fee; it holds whatever was assigned to
     * it.
     */
    public String unpaid_amount;
    public String cancel_type;
    public String status;
    public String create_time;
    public String update_time;
    public String end_time;
    public String score;

    /**
     * timeline_1 is a single numbered field with no siblings in this class, and it is read and
     * written like every other String here.
     */
    public String timeline_1;

    /**
     * total and town behave like the other fields: plain nullable text with no link to money or
     * area.
     */
    public String total;
    public String town;

    public String getArea() {
        return area;
    }

    public String getCancel_type() {
        return cancel_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getDuration() {
        return duration;
    }

    public String getEnd_time() {
        return end_time;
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

    public String getIs_pay() {
        return is_pay;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getMoney() {
        return money;
    }

    public String getNumber() {
        return number;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getRemark() {
        return remark;
    }

    public String getRent_user_id() {
        return rent_user_id;
    }

    public String getScore() {
        return score;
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

    public String getTimeline_1() {
        return timeline_1;
    }

    public String getTotal() {
        return total;
    }

    public String getTown() {
        return town;
    }

    public String getUnpaid_amount() {
        return unpaid_amount;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCancel_type(String cancel_type) {
        this.cancel_type = cancel_type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRent_user_id(String rent_user_id) {
        this.rent_user_id = rent_user_id;
    }

    public void setScore(String score) {
        this.score = score;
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

    public void setTimeline_1(String timeline_1) {
        this.timeline_1 = timeline_1;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setUnpaid_amount(String unpaid_amount) {
        this.unpaid_amount = unpaid_amount;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
