/*
 * Parcelable pair of a room id and its mixed-stream play URL, so it can be passed in a Bundle or
 * Intent. The parcel constructor reads the two strings in the same order that writeToParcel writes
 * them.
 */
package com.peltabex.livelibrary.ui.anchor.liveroom.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomInfo implements Parcelable {
    public String roomID;
    public String mixedPlayURL;

    public RoomInfo(String roomID, String url) {
        this.roomID = roomID;
        this.mixedPlayURL = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomID);
        dest.writeString(mixedPlayURL);
    }

    /**
     * Must read roomID then mixedPlayURL, the order writeToParcel uses; swapping either side swaps
     * the two values.
     */
    public RoomInfo(Parcel in) {
        roomID = in.readString();
        mixedPlayURL = in.readString();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild instances and arrays from a parcel.
     */
    public static final Creator<RoomInfo> CREATOR = new Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel source) {
            return new RoomInfo(source);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            return new RoomInfo[size];
        }
    };
}
