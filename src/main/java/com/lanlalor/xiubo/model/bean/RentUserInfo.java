/*
 * Holds one user's profile: identity, counters, media links, up to three skill name and price
 * pairs in fixed fields, and a list of Skills objects, each with a getter and setter. Implementing
 * Serializable lets an instance be written with Java serialization, but that works only if every
 * object in skills is serializable too. The fixed skill_1 to skill_3 fields and the skills list
 * are stored independently, so setting one leaves the other as it was. Counts such as fans_total
 * and follow_total stay as text.
 */
package com.lanlalor.xiubo.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The implicit no-argument constructor is the only one, so every field, skills included, starts as
 * null and not as an empty value.
 */
public class RentUserInfo implements Serializable {

    public String user_id;
    public String nickname;
    public String sex;
    public String avatar;
    public String cover;
    /**
     * fans_total and follow_total are counts held as text; changing one means parsing it, doing
     * the arithmetic and writing a new string back, and nothing in this class does that.
     */
    public String fans_total;
    public String follow_total;
    /**
     * user_certification_status and is_certification are separate fields that this class does not
     * reconcile.
     */
    public String user_certification_status;
    public String level;
    public String category;
    public String tag;
    public String distance;
    public String share_url;
    public String schedule;
    /**
     * Skill slots are numbered one to three, each with a price beside it. Because each field is
     * set on its own, a slot can hold a name with a null price, or the reverse.
     */
    public String skill_1;

    public String skill_1_price;
    public String skill_2;
    public String skill_2_price;
    public String skill_3;
    public String skill_3_price;
    /**
     * video_id and play_url are stored independently; setting one does not fill in or clear the
     * other.
     */
    public String video_id;
    public String play_url;

    public String intro;
    public String constellation;
    public String home_town;
    public String is_certification;
    public String status;

    public String img;
    public String recommend_time;
    public String create_time;
    public String update_time;
    public String login_time;
    public String weight;
    /**
     * lat and lng are strings, and distance is a separate field, not a value computed from them,
     * so updating the coordinates leaves distance unchanged.
     */
    public String lat;
    public String lng;
    public String hobby;//爱好
    public String height;//身高
    public String profession;//职业
    /**
     * skills may be null, empty or any length; the limit of three that the numbered fields impose
     * does not apply to it.
     */
    public ArrayList<Skills> skills;

    public String getAvatar() {
        return avatar;
    }

    public String getCategory() {
        return category;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCover() {
        return cover;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDistance() {
        return distance;
    }

    public String getFans_total() {
        return fans_total;
    }

    public String getFollow_total() {
        return follow_total;
    }

    public String getHeight() {
        return height;
    }

    public String getHobby() {
        return hobby;
    }

    public String getHome_town() {
        return home_town;
    }

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }

    public String getIs_certification() {
        return is_certification;
    }

    public String getLat() {
        return lat;
    }

    public String getLevel() {
        return level;
    }

    public String getLng() {
        return lng;
    }

    public String getLogin_time() {
        return login_time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getProfession() {
        return profession;
    }

    public String getRecommend_time() {
        return recommend_time;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getSex() {
        return sex;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getSkill_1() {
        return skill_1;
    }

    public String getSkill_1_price() {
        return skill_1_price;
    }

    public String getSkill_2() {
        return skill_2;
    }

    public String getSkill_2_price() {
        return skill_2_price;
    }

    public String getSkill_3() {
        return skill_3;
    }

    public String getSkill_3_price() {
        return skill_3_price;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object's skills.
     */
    public ArrayList<Skills> getSkills() {
        return skills;
    }

    public String getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_certification_status() {
        return user_certification_status;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Every setter stores its argument as given, with no null check, trimming or format
     * validation.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFans_total(String fans_total) {
        this.fans_total = fans_total;
    }

    public void setFollow_total(String follow_total) {
        this.follow_total = follow_total;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setHome_town(String home_town) {
        this.home_town = home_town;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIs_certification(String is_certification) {
        this.is_certification = is_certification;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setRecommend_time(String recommend_time) {
        this.recommend_time = recommend_time;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSkill_1(String skill_1) {
        this.skill_1 = skill_1;
    }

    public void setSkill_1_price(String skill_1_price) {
        this.skill_1_price = skill_1_price;
    }

    public void setSkill_2(String skill_2) {
        this.skill_2 = skill_2;
    }

    public void setSkill_2_price(String skill_2_price) {
        this.skill_2_price = skill_2_price;
    }

    public void setSkill_3(String skill_3) {
        this.skill_3 = skill_3;
    }

    public void setSkill_3_price(String skill_3_price) {
        this.skill_3_price = skill_3_price;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too; null is accepted.
     */
    public void setSkills(ArrayList<Skills> skills) {
        this.skills = skills;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_certification_status(String user_certification_status) {
        this.user_certification_status = user_certification_status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
