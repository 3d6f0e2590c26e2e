/*
 * Holds one program entry (name, cover image, countdown text, start and end times, channel id,
 * close flag) so it can pass between components both as an Android Parcelable and through Java
 * serialization. Only the two time fields have setters. Among the shown methods, the remaining
 * fields are assigned only by the Parcel constructor. The Parcel constructor and writeToParcel
 * must keep the same field order and types, because a Parcel is read back strictly in sequence.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class TelevisionRadioProgramBean implements Parcelable, Serializable {
    private String programName;
    private String cover_s;
    private String liveCountDown;
    private long startTime;
    private String channelId;
    private long endTime;
    private int isClose;

    public TelevisionRadioProgramBean() {
    }

    public String getProgramName() {
        return programName;
    }

    public String getCover_s() {
        return cover_s;
    }

    public String getLiveCountDown() {
        return liveCountDown;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getChannelId() {
        return channelId;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getIsClose() {
        return isClose;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Swapping a String read with a
     * long read would misalign every later field.
     */
    public TelevisionRadioProgramBean(Parcel in) {
        this.programName = in.readString();
        this.cover_s = in.readString();
        this.liveCountDown = in.readString();
        this.startTime = in.readLong();
        this.channelId = in.readString();
        this.endTime = in.readLong();
        this.isClose = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.programName);
        dest.writeString(this.cover_s);
        dest.writeString(this.liveCountDown);
        dest.writeLong(this.startTime);
        dest.writeString(this.channelId);
        dest.writeLong(this.endTime);
        dest.writeInt(this.isClose);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework uses this to rebuild instances from a Parcel, so it must stay public static
     * final and be named CREATOR.
     */
    public static final Parcelable.Creator<TelevisionRadioProgramBean> CREATOR = new Parcelable.Creator<TelevisionRadioProgramBean>() {
        @Override
        public TelevisionRadioProgramBean createFromParcel(Parcel in) {
            return new TelevisionRadioProgramBean(in);
        }

        @Override
        public TelevisionRadioProgramBean[] newArray(int size) {
            return new TelevisionRadioProgramBean[size];
        }
    };
}
