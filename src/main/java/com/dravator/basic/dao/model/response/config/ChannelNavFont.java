/*
 * Holds two color strings for channel navigation and passes them between Android components as a
 * Parcelable. The Parcel constructor reads the strings in the same order that writeToParcel writes
 * them.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelNavFont implements Parcelable {
    private String subChannelDefaultBgColor;
    private String defaultColor;

    public ChannelNavFont() {
    }

    public String getSubChannelDefaultBgColor() {
        return subChannelDefaultBgColor;
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    /**
     * Reads subChannelDefaultBgColor first and then defaultColor. Both are Strings, so swapping
     * the order here or in writeToParcel would not throw, but each color would end up in the other
     * field.
     */
    public ChannelNavFont(Parcel in) {
        this.subChannelDefaultBgColor = in.readString();
        this.defaultColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subChannelDefaultBgColor);
        dest.writeString(this.defaultColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel and Bundle rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<ChannelNavFont> CREATOR = new Parcelable.Creator<ChannelNavFont>() {
        @Override
        public ChannelNavFont createFromParcel(Parcel in) {
            return new ChannelNavFont(in);
        }

        @Override
        public ChannelNavFont[] newArray(int size) {
            return new ChannelNavFont[size];
        }
    };
}
