/*
 * Holds one present record of six values and also implements MonthRecord. It is passed between
 * components as a Parcelable, which flattens four strings and two ints in one fixed order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class PresentBean implements Parcelable, MonthRecord {
    private String userName;
    private String createTime;
    private int presentPrice;
    private int presentNum;
    private String presentIcon;
    private String presentName;

    public PresentBean() {
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPresentPrice() {
        return presentPrice;
    }

    public int getPresentNum() {
        return presentNum;
    }

    public String getPresentIcon() {
        return presentIcon;
    }

    public String getPresentName() {
        return presentName;
    }

    /**
     * Reads the six values in exactly the order writeToParcel writes them: userName, createTime,
     * presentPrice, presentNum, presentIcon, presentName. Reordering either side alone shifts
     * every later read; for example, presentPrice would be read where a string was written.
     */
    public PresentBean(Parcel in) {
        this.userName = in.readString();
        this.createTime = in.readString();
        this.presentPrice = in.readInt();
        this.presentNum = in.readInt();
        this.presentIcon = in.readString();
        this.presentName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.createTime);
        dest.writeInt(this.presentPrice);
        dest.writeInt(this.presentNum);
        dest.writeString(this.presentIcon);
        dest.writeString(this.presentName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances from a parcel; PresentListResponse uses it to read its list element by
     * element.
     */
    public static final Parcelable.Creator<PresentBean> CREATOR = new Parcelable.Creator<PresentBean>() {
        @Override
        public PresentBean createFromParcel(Parcel in) {
            return new PresentBean(in);
        }

        @Override
        public PresentBean[] newArray(int size) {
            return new PresentBean[size];
        }
    };
}
