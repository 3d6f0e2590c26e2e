/*
 * Holds a live item's title, start time, cover image, id, integer live state, and channel id and
 * name, and carries them through an Android Parcel. Only the channel fields have setters, so they
 * can be filled in after the rest is read. The Parcel constructor and writeToParcel share one
 * field order.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveNewBean implements Parcelable {
    private String title;
    private String startTime;
    private String coverImg;
    private String id;
    private int liveState;
    private String channelId;
    private String channelName;

    public LiveNewBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getId() {
        return id;
    }

    public int getLiveState() {
        return liveState;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Reads four strings, the live state int, then the two channel strings, exactly as
     * writeToParcel writes them. Reading an int slot as a string would shift every later field.
     */
    public LiveNewBean(Parcel in) {
        this.title = in.readString();
        this.startTime = in.readString();
        this.coverImg = in.readString();
        this.id = in.readString();
        this.liveState = in.readInt();
        this.channelId = in.readString();
        this.channelName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.startTime);
        dest.writeString(this.coverImg);
        dest.writeString(this.id);
        dest.writeInt(this.liveState);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this field by name to rebuild instances; newArray only allocates an empty
     * array of the given size.
     */
    public static final Parcelable.Creator<LiveNewBean> CREATOR = new Parcelable.Creator<LiveNewBean>() {
        @Override
        public LiveNewBean createFromParcel(Parcel in) {
            return new LiveNewBean(in);
        }

        @Override
        public LiveNewBean[] newArray(int size) {
            return new LiveNewBean[size];
        }
    };
}
