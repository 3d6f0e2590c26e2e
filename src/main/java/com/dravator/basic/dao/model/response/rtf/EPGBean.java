/*
 * One schedule entry with an id, title, channel id, long start and end times, an int
 * isBroadcastImg code, a shield flag, a play link and a cover image, passed between components as
 * a Parcelable. Only id, title, channel id, the two times and isBroadcastImg have setters.
 * writeToParcel and the Parcel constructor follow one fixed field order, so any added field must
 * sit at the same position in both methods.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class EPGBean implements Parcelable {
    private String id;
    private String title;
    private String channelId;
    private long startTime;
    private int isBroadcastImg;
    private long endTime;
    private boolean shield;
    private String playUrl;
    private String coverImg;

    public EPGBean() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setIsBroadcastImg(int isBroadcastImg) {
        this.isBroadcastImg = isBroadcastImg;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isShield() {
        return shield;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public EPGBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.channelId = in.readString();
        // startTime must be read with readLong to match writeLong below; a read of any other type
        // would misalign every field after it.
        this.startTime = in.readLong();
        this.isBroadcastImg = in.readInt();
        this.endTime = in.readLong();
        // The flag travels as one byte: writeByte stores 1 for true and 0 for false, and this
        // comparison turns any non-zero byte back into true, so 1 reads as true and 0 as false.
        this.shield = in.readByte() != 0;
        this.playUrl = in.readString();
        this.coverImg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.channelId);
        dest.writeLong(this.startTime);
        dest.writeInt(this.isBroadcastImg);
        dest.writeLong(this.endTime);
        dest.writeByte((byte) (this.shield ? 1 : 0));
        dest.writeString(this.playUrl);
        dest.writeString(this.coverImg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EPGBean> CREATOR = new Parcelable.Creator<EPGBean>() {
        @Override
        public EPGBean createFromParcel(Parcel in) {
            return new EPGBean(in);
        }

        @Override
        public EPGBean[] newArray(int size) {
            return new EPGBean[size];
        }
    };
}
