/*
 * Holds one validity window of an advert as start and end time strings, kept exactly as given with
 * no parsing. It is Parcelable for AdvertBean's validTimeList and also Serializable.
 */
package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class AdvertTimeBean implements Parcelable, Serializable {
    private String startTime;
    private String endTime;

    public AdvertTimeBean() {
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Reads startTime before endTime, matching writeToParcel. Reversing one side would silently
     * swap the ends of the window.
     */
    public AdvertTimeBean(Parcel in) {
        this.startTime = in.readString();
        this.endTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AdvertTimeBean> CREATOR = new Parcelable.Creator<AdvertTimeBean>() {
        @Override
        public AdvertTimeBean createFromParcel(Parcel in) {
            return new AdvertTimeBean(in);
        }

        @Override
        public AdvertTimeBean[] newArray(int size) {
            return new AdvertTimeBean[size];
        }
    };
}
