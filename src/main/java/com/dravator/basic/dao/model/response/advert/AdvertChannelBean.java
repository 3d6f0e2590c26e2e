/*
 * Describes an advert's placement in one channel: the channel id, a sort order, an int
 * channelStation and a priority flag. It is Parcelable, so it can travel inside AdvertBean's
 * channel list, and it is also Serializable.
 */
package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class AdvertChannelBean implements Parcelable, Serializable {
    private String channelId;
    private int sort;
    private int channelStation;
    private boolean priority;

    public AdvertChannelBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public int getSort() {
        return sort;
    }

    public int getChannelStation() {
        return channelStation;
    }

    public boolean getPriority() {
        return priority;
    }

    /**
     * The field order here must match writeToParcel, because AdvertBean relies on it when it
     * rebuilds its channel list.
     */
    public AdvertChannelBean(Parcel in) {
        this.channelId = in.readString();
        this.sort = in.readInt();
        this.channelStation = in.readInt();
        this.priority = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelId);
        dest.writeInt(this.sort);
        dest.writeInt(this.channelStation);
        // The boolean is stored as a byte, 1 for true and 0 for false, and reads back as true for
        // any non-zero byte.
        dest.writeByte((byte) (this.priority ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AdvertChannelBean> CREATOR = new Parcelable.Creator<AdvertChannelBean>() {
        @Override
        public AdvertChannelBean createFromParcel(Parcel in) {
            return new AdvertChannelBean(in);
        }

        @Override
        public AdvertChannelBean[] newArray(int size) {
            return new AdvertChannelBean[size];
        }
    };
}
