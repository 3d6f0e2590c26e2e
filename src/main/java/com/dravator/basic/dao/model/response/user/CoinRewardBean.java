/*
 * One coin reward entry with start and end times as strings, a title, an int present price and a
 * content id, passed through a Parcel. Unlike the record beans it does not implement MonthRecord,
 * so that interface cannot be used to group it by month.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinRewardBean implements Parcelable {
    /**
     * Fields are public as well as behind getters, so any code can change them directly.
     */
    public String startTime;
    public String title;
    public String endTime;
    public int presentPrice;
    public String contentId;

    public CoinRewardBean() {
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getPresentPrice() {
        return presentPrice;
    }

    public String getContentId() {
        return contentId;
    }

    /**
     * The read order must mirror writeToParcel: startTime, title, endTime, presentPrice,
     * contentId.
     */
    public CoinRewardBean(Parcel in) {
        this.startTime = in.readString();
        this.title = in.readString();
        this.endTime = in.readString();
        this.presentPrice = in.readInt();
        this.contentId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startTime);
        dest.writeString(this.title);
        dest.writeString(this.endTime);
        dest.writeInt(this.presentPrice);
        dest.writeString(this.contentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CoinRewardBean> CREATOR = new Parcelable.Creator<CoinRewardBean>() {
        @Override
        public CoinRewardBean createFromParcel(Parcel in) {
            return new CoinRewardBean(in);
        }

        @Override
        public CoinRewardBean[] newArray(int size) {
            return new CoinRewardBean[size];
        }
    };
}
