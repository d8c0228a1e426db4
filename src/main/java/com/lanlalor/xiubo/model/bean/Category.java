/*
 * Carries category fields as public strings plus a select flag, and is Parcelable so a Category
 * can travel in a Bundle. writeToParcel and the Parcel constructor must stay in step, and CREATOR
 * joins the two for Android.
 */
package com.lanlalor.xiubo.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One rent or store category; select marks the one picked in a list. Handed between screens as
 * the "category" extra.
 */
public class Category implements Parcelable {
    public String id;
    public String name;
    public String logo;
    public String explain;
    public String img;
    public String title;
    public boolean select;

    public Category() {
    }

    /**
     * Reads in the exact order writeToParcel writes, six strings and then one byte; changing a
     * field on one side only shifts every later value.
     */
    public Category(Parcel in) {
        id = in.readString();
        name = in.readString();
        logo = in.readString();
        explain = in.readString();
        img = in.readString();
        title = in.readString();
        // select travels as a byte, 1 for true and 0 for false, and any nonzero byte reads back as
        // true.
        select = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(explain);
        dest.writeString(img);
        dest.writeString(title);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    /**
     * Android looks up this static CREATOR by name when it unparcels; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
