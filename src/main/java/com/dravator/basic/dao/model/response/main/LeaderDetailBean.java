/*
 * Carries a leader's detail: an HTML string, an integer show flag, an integer source, and channel
 * id, channel code and code strings. It round-trips through a Parcel with strings and ints
 * interleaved in a fixed sequence.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaderDetailBean implements Parcelable {
    private String detailHtml;
    private int isShowDetail;
    private int source;
    private String channelId;
    private String channelCode;
    private String code;

    public LeaderDetailBean() {
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public int getIsShowDetail() {
        return isShowDetail;
    }

    public int getSource() {
        return source;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCode() {
        return code;
    }

    /**
     * The reads mix readString and readInt, and a Parcel holds no field names, so an int read
     * placed where a string was written corrupts every field after it.
     */
    public LeaderDetailBean(Parcel in) {
        this.detailHtml = in.readString();
        this.isShowDetail = in.readInt();
        this.source = in.readInt();
        this.channelId = in.readString();
        this.channelCode = in.readString();
        this.code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.detailHtml);
        dest.writeInt(this.isShowDetail);
        dest.writeInt(this.source);
        dest.writeString(this.channelId);
        dest.writeString(this.channelCode);
        dest.writeString(this.code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance from a parcel by calling the Parcel constructor, and creates sized
     * arrays for the framework.
     */
    public static final Parcelable.Creator<LeaderDetailBean> CREATOR = new Parcelable.Creator<LeaderDetailBean>() {
        @Override
        public LeaderDetailBean createFromParcel(Parcel in) {
            return new LeaderDetailBean(in);
        }

        @Override
        public LeaderDetailBean[] newArray(int size) {
            return new LeaderDetailBean[size];
        }
    };
}
