/*
 * Parcelable holder of a list of LiveListBean entries plus an int pos, so the pair can cross
 * Android Parcel boundaries. writeToParcel writes pos and then the typed list, and the Parcel
 * constructor reads them back in that same order. LiveListBean does the same with its four
 * strings. Changing the order or count of writes in either class without matching the reads would
 * shift every value after it. The static CREATOR fields are what the Parcel machinery uses to
 * rebuild each type.
 */
package com.peltabex.livelibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HnLiveListModel implements Parcelable {


    public void setList(List<LiveListBean> list) {
        this.list = list;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public List<LiveListBean> getList() {
        return list;
    }

    public int getPos() {
        return pos;
    }

    public List<LiveListBean> list;
    public int pos;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pos);
        // writeTypedList writes each element through LiveListBean.writeToParcel. A null list is
        // written as a null marker, so on read createTypedArrayList returns null rather than an
        // empty list.
        dest.writeTypedList(this.list);
    }

    /**
     * This constructor leaves list null and pos 0 until the setters are called.
     */
    public HnLiveListModel() {
    }

    public HnLiveListModel(Parcel in) {
        this.pos = in.readInt();
        // createTypedArrayList uses the element CREATOR to rebuild each LiveListBean and always
        // yields an ArrayList, whatever list type was written.
        this.list = in.createTypedArrayList(LiveListBean.CREATOR);
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray supplies arrays when
     * typed arrays are read.
     */
    public static final Parcelable.Creator<HnLiveListModel> CREATOR = new Parcelable.Creator<HnLiveListModel>() {
        @Override
        public HnLiveListModel createFromParcel(Parcel source) {
            return new HnLiveListModel(source);
        }

        @Override
        public HnLiveListModel[] newArray(int size) {
            return new HnLiveListModel[size];
        }
    };

    public static class LiveListBean implements Parcelable {

        public String pullUrl;
        public String uid;
        public String avator;
        public String anchor_type;


        public String getAnchor_type() {
            return anchor_type;
        }

        public void setAnchor_type(String anchor_type) {
            this.anchor_type = anchor_type;
        }

        public String getPullUrl() {
            return pullUrl;
        }

        public void setPullUrl(String pullUrl) {
            this.pullUrl = pullUrl;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAvator() {
            return avator;
        }

        public void setAvator(String avator) {
            this.avator = avator;
        }

        public LiveListBean( String pullUrl, String uid, String avator, String anchor_type) {
            this.pullUrl = pullUrl;
            this.uid = uid;
            this.avator = avator;
            this.anchor_type = anchor_type;
        }

        /**
         * This form leaves anchor_type null. writeToParcel still writes that null and the reader
         * gets null back, so beans from either constructor round-trip through a Parcel.
         */
        public LiveListBean( String pullUrl, String uid, String avator) {
            this.pullUrl = pullUrl;
            this.uid = uid;
            this.avator = avator;
        }

        @Override
        public String toString() {
            // All four fields are included, and unset ones print as null.
            return "LiveListBean{" +
                    "pullUrl='" + pullUrl + '\'' +
                    ", uid='" + uid + '\'' +
                    ", avator='" + avator + '\'' +
                    ", anchor_type='" + anchor_type + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (pullUrl, uid, avator, anchor_type) must match the reads in
            // LiveListBean(Parcel). A null written for an unset field comes back as null from
            // readString.
            dest.writeString(this.pullUrl);
            dest.writeString(this.uid);
            dest.writeString(this.avator);
            dest.writeString(this.anchor_type);
        }

        public LiveListBean() {
        }

        public LiveListBean(Parcel in) {
            this.pullUrl = in.readString();
            this.uid = in.readString();
            this.avator = in.readString();
            this.anchor_type = in.readString();
        }

        public static final Creator<LiveListBean> CREATOR = new Creator<LiveListBean>() {
            @Override
            public LiveListBean createFromParcel(Parcel source) {
                return new LiveListBean(source);
            }

            @Override
            public LiveListBean[] newArray(int size) {
                return new LiveListBean[size];
            }
        };
    }


}
