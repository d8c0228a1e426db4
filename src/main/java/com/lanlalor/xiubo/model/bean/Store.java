package com.lanlalor.xiubo.model.bean;

import java.util.ArrayList;

public class Store {

    public String lng;
    public String lat;
    public String status;
    public String create_time;
    public String id;
    public String update_time;
    public String cost;
    public String phone2;
    public String address;
    public String detail_address;
    public String img;
    public String video;
    public String phone;
    public String name;
    public String shop_status;
    public String home_town;
    public String video_img;
    public String user_id;
    public String score;
    public String distance;

    public String category_logo;//商家类型logo
    public String category_logo2;//商家类型logo2
    public String category_name;//商家类型名
    public String category_id;//商家类型id

    public String am_start_time;
    public String am_end_time;
    public String pm_start_time;
    public String pm_end_time;
    public String weeks;

    public String getAddress() {
        return address;
    }

    public String getAm_end_time() {
        return am_end_time;
    }

    public String getAm_start_time() {
        return am_start_time;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_logo() {
        return category_logo;
    }

    public String getCategory_logo2() {
        return category_logo2;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCost() {
        return cost;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public String getDistance() {
        return distance;
    }

    public String getHome_town() {
        return home_town;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getPm_end_time() {
        return pm_end_time;
    }

    public String getPm_start_time() {
        return pm_start_time;
    }

    public String getScore() {
        return score;
    }

    public String getShop_status() {
        return shop_status;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVideo() {
        return video;
    }

    public String getVideo_img() {
        return video_img;
    }

    public String getWeeks() {
        return weeks;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setAm_end_time(String am_end_time) {
        this.am_end_time = am_end_time;
    }

    public void setAm_start_time(String am_start_time) {
        this.am_start_time = am_start_time;
    }

    public ArrayList<StoreBTime> times;

    public ArrayList<StoreBTime> getTimes() {
        if (times == null) {
            times = new ArrayList<>();
        }
        if (am_start_time != null) {
            times.clear();
            times.add(new StoreBTime(am_start_time, am_end_time, pm_start_time, pm_end_time, weeks));
        }
        return times;
    }

    public void setTimes(ArrayList<StoreBTime> times) {
        this.times = times;
        if (times.size() > 0) {
            StoreBTime storeBTime = times.get(0);
            am_start_time = storeBTime.getAm_start_time();
            am_end_time = storeBTime.getAm_end_time();
            pm_start_time = storeBTime.getPm_start_time();
            pm_end_time = storeBTime.getPm_end_time();
            weeks = storeBTime.getWeeks();
        }
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_logo(String category_logo) {
        this.category_logo = category_logo;
    }

    public void setCategory_logo2(String category_logo2) {
        this.category_logo2 = category_logo2;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setHome_town(String home_town) {
        this.home_town = home_town;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setPm_end_time(String pm_end_time) {
        this.pm_end_time = pm_end_time;
    }

    public void setPm_start_time(String pm_start_time) {
        this.pm_start_time = pm_start_time;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShop_status(String shop_status) {
        this.shop_status = shop_status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }
}
