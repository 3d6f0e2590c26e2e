package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a top navigation bar of the app theme.
 */
public class NavListBean implements Parcelable {
    private String toolType;
    private String channelType;
    private String outLinkCode;
    private String name;

    public NavListBean() {
    }

    public String getToolType() {
        return toolType;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getOutLinkCode() {
        return outLinkCode;
    }

    public String getName() {
        return name;
    }

    public NavListBean(Parcel in) {
        this.toolType = in.readString();
        this.channelType = in.readString();
        this.outLinkCode = in.readString();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.toolType);
        dest.writeString(this.channelType);
        dest.writeString(this.outLinkCode);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NavListBean> CREATOR = new Parcelable.Creator<NavListBean>() {
        @Override
        public NavListBean createFromParcel(Parcel in) {
            return new NavListBean(in);
        }

        @Override
        public NavListBean[] newArray(int size) {
            return new NavListBean[size];
        }
    };

    /**
     * How the channels of a channel-type entry are shown: a plain tab strip, or a strip whose
     * channel list can be pulled down. The theme gives the name; valueOf needs its exact spelling.
     */
    public enum ChannelType {
        normal,
        pull
    }
}
