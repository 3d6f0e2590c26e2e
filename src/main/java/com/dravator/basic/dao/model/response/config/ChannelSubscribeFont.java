/*
 * A Parcelable type with no fields, so it can travel in a Bundle or Intent, but a round trip
 * carries no data.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelSubscribeFont implements Parcelable {
    public ChannelSubscribeFont() {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing. A new field would have to be
     * added to both, in the same position.
     */
    public ChannelSubscribeFont(Parcel in) {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChannelSubscribeFont> CREATOR = new Parcelable.Creator<ChannelSubscribeFont>() {
        @Override
        public ChannelSubscribeFont createFromParcel(Parcel in) {
            return new ChannelSubscribeFont(in);
        }

        @Override
        public ChannelSubscribeFont[] newArray(int size) {
            return new ChannelSubscribeFont[size];
        }
    };
}
