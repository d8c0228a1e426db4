/*
 * Holds one entry's profile and location data as plain text, with a getter and setter for each
 * field and no other logic. Every field is a public String that starts as null. Each accessor only
 * reads or writes the field of the same name, so using a field directly or through its method has
 * the same effect. Values that look numeric, such as age, lat, lng and distance, stay as text, and
 * any code that needs them as numbers must parse them itself.
 */
package com.lanlalor.xiubo.model.bean;

/**
 * No constructor is declared, so the implicit no-argument one is used and every field starts as
 * null until it is assigned.
 */
public class NearAppointItem {

    /**
     * Field names keep their underscores, so any mapping that binds values by name needs source
     * keys spelled the same way, for example user_id and not userId.
     */
    public String user_id;
    public String location;
    public String nickname;
    public String sex;
    public String age;
    public String level;
    public String category;
    public String img;
    public String avatar;

    /**
     * lng and lat are separate strings with no pairing check, so one can be set while the other
     * stays null. Any arithmetic on them must parse both, and parsing fails on null or non-numeric
     * text.
     */
    public String lng;
    public String lat;
    public String city;
    public String home_town;
    public String create_time;
    public String recommend_time;
    public String distance;

    public String intro;
    public String constellation;
    public String height;

    public String getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCategory() {
        return category;
    }

    public String getCity() {
        return city;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDistance() {
        return distance;
    }

    public String getHeight() {
        return height;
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

    public String getLat() {
        return lat;
    }

    public String getLevel() {
        return level;
    }

    public String getLng() {
        return lng;
    }

    public String getLocation() {
        return location;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRecommend_time() {
        return recommend_time;
    }

    public String getSex() {
        return sex;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Setters accept any value, null included, and do no trimming or format checks; the last write
     * wins, whether it came through a setter or through the public field.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setHeight(String height) {
        this.height = height;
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

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRecommend_time(String recommend_time) {
        this.recommend_time = recommend_time;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
