/*
 * Carries one list item's display data: title, id, source, publish time as text, pay amount, a
 * video flag and up to four cover image URLs. It works as both a Parcelable and a Serializable.
 * There are no setters, so in the shown code only the Parcel constructor fills the fields. The two
 * int fields sit between Strings in the parcel layout, so the constructor's read order must mirror
 * writeToParcel one-for-one.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class UarDataBean implements Parcelable, Serializable {
    private String title;
    private String id;
    private String sourceName;
    private String mCoverImg_s;
    private String publishTime;
    private int payAmount;
    private int containVideo;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;

    public UarDataBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public int getContainVideo() {
        return containVideo;
    }

    public String getmCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getmCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getmCoverImg3_s() {
        return mCoverImg3_s;
    }

    /**
     * Reads ten values in the order they were written. A null String written by writeString reads
     * back as null, so empty cover image slots survive the round trip.
     */
    public UarDataBean(Parcel in) {
        this.title = in.readString();
        this.id = in.readString();
        this.sourceName = in.readString();
        this.mCoverImg_s = in.readString();
        this.publishTime = in.readString();
        this.payAmount = in.readInt();
        this.containVideo = in.readInt();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3_s = in.readString();
    }

    /**
     * Writes the same ten fields in the constructor's order. The flags are unused because no field
     * is itself Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeString(this.sourceName);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.publishTime);
        dest.writeInt(this.payAmount);
        dest.writeInt(this.containVideo);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3_s);
    }

    /**
     * Returns 0 since no parcelled value is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UarDataBean> CREATOR = new Parcelable.Creator<UarDataBean>() {
        @Override
        public UarDataBean createFromParcel(Parcel in) {
            return new UarDataBean(in);
        }

        @Override
        public UarDataBean[] newArray(int size) {
            return new UarDataBean[size];
        }
    };
}
