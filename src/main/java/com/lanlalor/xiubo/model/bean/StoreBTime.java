package com.lanlalor.xiubo.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreBTime implements Parcelable {
    public String am_start_time;
    public String am_end_time;
    public String pm_start_time;
    public String pm_end_time;
    public String weeks;

    public StoreBTime(Parcel in) {
        am_start_time = in.readString();
        am_end_time = in.readString();
        pm_start_time = in.readString();
        pm_end_time = in.readString();
        weeks = in.readString();
    }

    public static final Creator<StoreBTime> CREATOR = new Creator<StoreBTime>() {
        @Override
        public StoreBTime createFromParcel(Parcel in) {
            return new StoreBTime(in);
        }

        @Override
        public StoreBTime[] newArray(int size) {
            return new StoreBTime[size];
        }
    };

    public StoreBTime() {

    }

    public StoreBTime(String am_start_time, String am_end_time, String pm_start_time, String pm_end_time, String weeks) {
        this.am_start_time = am_start_time;
        this.am_end_time = am_end_time;
        this.pm_start_time = pm_start_time;
        this.pm_end_time = pm_end_time;
        this.weeks = weeks;
    }

    public String getAm_end_time() {
        return am_end_time;
    }

    public String getAm_start_time() {
        return am_start_time;
    }

    public String getPm_end_time() {
        return pm_end_time;
    }

    public String getPm_start_time() {
        return pm_start_time;
    }

    public String getWeeks() {
        return weeks;
    }


    public void setAm_end_time(String am_end_time) {
        this.am_end_time = am_end_time;
    }

    public void setAm_start_time(String am_start_time) {
        this.am_start_time = am_start_time;
    }

    public void setPm_end_time(String pm_end_time) {
        this.pm_end_time = pm_end_time;
    }

    public void setPm_start_time(String pm_start_time) {
        this.pm_start_time = pm_start_time;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(am_start_time);
        dest.writeString(am_end_time);
        dest.writeString(pm_start_time);
        dest.writeString(pm_end_time);
        dest.writeString(weeks);
    }
}
