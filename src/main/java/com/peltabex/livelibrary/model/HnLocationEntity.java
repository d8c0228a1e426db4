/*
 * Carries a location as four strings (latitude, longitude, city and province) between Android
 * components through Parcelable. writeToParcel and the Parcel constructor must handle fields in
 * the same order. Parcel values are read back by position, so swapping two lines would silently
 * swap their values.
 */
package com.peltabex.livelibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HnLocationEntity implements Parcelable {
    /**
     * Coordinates are kept as text, so they lose no precision in the parcel, but callers must
     * parse them before doing any maths.
     */
    private String mLat;
    private String mLng;
    private String mCity;
    private String mProvince;

    public HnLocationEntity(String mLat, String mLng, String mCity, String mProvince) {
        this.mLat = mLat;
        this.mLng = mLng;
        this.mCity = mCity;
        this.mProvince = mProvince;
    }

    /**
     * Reads in exactly the order writeToParcel writes: lat, lng, city, province.
     */
    protected HnLocationEntity(Parcel in) {
        mLat = in.readString();
        mLng = in.readString();
        mCity = in.readString();
        mProvince = in.readString();
    }

    public static final Creator<HnLocationEntity> CREATOR = new Creator<HnLocationEntity>() {
        @Override
        public HnLocationEntity createFromParcel(Parcel in) {
            return new HnLocationEntity(in);
        }

        @Override
        public HnLocationEntity[] newArray(int size) {
            return new HnLocationEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLat);
        dest.writeString(mLng);
        dest.writeString(mCity);
        dest.writeString(mProvince);
    }

    public String getmLat() {
        return mLat;
    }

    public String getmLng() {
        return mLng;
    }

    public String getmCity() {
        return mCity;
    }
}
