/*
 * Holds one profile as public String fields, with a getter and setter for each, and computes
 * nothing. The fields form two sets: the person's own attributes (age, birthday, height, weight,
 * income, education, profession, home town, location and others) and a parallel set of intend_
 * fields for similar attributes. The class never compares or validates the two sets against each
 * other. SFInfoModel carries an instance of this class in its d field.
 */
package com.lanlalor.xiubo.model.bean;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field null.
 */
public class SFInfo {

    public String user_id;
    public String nickname;
    public String sex;
    /**
     * age and birthday are both stored as given, and age is not derived from birthday, so a
     * changed birthday leaves age stale until age is set too.
     */
    public String age;
    public String birthday;
    /**
     * avatar, img_cover and img are three separate image fields; setting one does not fill in the
     * others when they are null.
     */
    public String avatar;
    public String img_cover;
    public String level;
    public String category;
    public String tag;
    public String intro;
    public String constellation;
    /**
     * height and weight are text and must be parsed before any numeric comparison, and parsing
     * fails on null or non-numeric text.
     */
    public String height;
    /**
     * Each intend_ field is free text with no enforced format for a single value or a range, so
     * any caller comparing intend_age or intend_height with age or height must parse them itself.
     */
    public String intend_location;
    public String intend_height;
    public String intend_age;
    public String intend_constellation;
    public String intend_education;
    public String intend_income;
    public String intend_hometown;
    public String intend_emotional_state;
    public String intend_profession;
    /**
     * location and home_town sit beside intend_location and intend_hometown; home_town has an
     * underscore that intend_hometown lacks, which matters to any mapping that binds by name.
     */
    public String location;
    public String home_town;
    public String share_url;
    public String img;
    public String weight;
    public String wx;
    /**
     * income, profession, education and hobby are the person's own values and are not linked to
     * the matching intend_ fields.
     */
    public String income;
    public String profession;
    public String education;
    public String hobby;

    public String getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCategory() {
        return category;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getEducation() {
        return education;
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

    public String getImg_cover() {
        return img_cover;
    }

    public String getIncome() {
        return income;
    }

    public String getIntend_age() {
        return intend_age;
    }

    public String getIntend_constellation() {
        return intend_constellation;
    }

    public String getIntend_education() {
        return intend_education;
    }

    public String getIntend_emotional_state() {
        return intend_emotional_state;
    }

    public String getIntend_height() {
        return intend_height;
    }

    public String getIntend_hometown() {
        return intend_hometown;
    }

    public String getIntend_income() {
        return intend_income;
    }

    public String getIntend_location() {
        return intend_location;
    }

    public String getIntend_profession() {
        return intend_profession;
    }

    public String getIntro() {
        return intro;
    }

    public String getLevel() {
        return level;
    }

    public String getLocation() {
        return location;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfession() {
        return profession;
    }

    public String getSex() {
        return sex;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTag() {
        return tag;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWeight() {
        return weight;
    }

    public String getWx() {
        return wx;
    }

    /**
     * Setters take any value, null included, and apply no trimming or validation, so empty strings
     * and nulls both pass through unchanged.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setEducation(String education) {
        this.education = education;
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

    public void setImg_cover(String img_cover) {
        this.img_cover = img_cover;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setIntend_age(String intend_age) {
        this.intend_age = intend_age;
    }

    public void setIntend_constellation(String intend_constellation) {
        this.intend_constellation = intend_constellation;
    }

    public void setIntend_education(String intend_education) {
        this.intend_education = intend_education;
    }

    public void setIntend_emotional_state(String intend_emotional_state) {
        this.intend_emotional_state = intend_emotional_state;
    }

    public void setIntend_height(String intend_height) {
        this.intend_height = intend_height;
    }

    public void setIntend_hometown(String intend_hometown) {
        this.intend_hometown = intend_hometown;
    }

    public void setIntend_income(String intend_income) {
        this.intend_income = intend_income;
    }

    public void setIntend_location(String intend_location) {
        this.intend_location = intend_location;
    }

    public void setIntend_profession(String intend_profession) {
        this.intend_profession = intend_profession;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
