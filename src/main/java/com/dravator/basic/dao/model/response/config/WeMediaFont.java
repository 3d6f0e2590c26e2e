/*
 * Holds two default color strings, one for tabs and one for list tabs, and passes them between
 * Android components as a Parcelable.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class WeMediaFont implements Parcelable {
    private String tabDefaultColor;
    private String listTabDefaultColor;

    public WeMediaFont() {
    }

    public String getTabDefaultColor() {
        return tabDefaultColor;
    }

    public String getListTabDefaultColor() {
        return listTabDefaultColor;
    }

    /**
     * Reads tabDefaultColor before listTabDefaultColor, mirroring writeToParcel. Both are Strings,
     * so swapping the order would not throw but would swap the two colors after a round trip.
     */
    public WeMediaFont(Parcel in) {
        this.tabDefaultColor = in.readString();
        this.listTabDefaultColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tabDefaultColor);
        dest.writeString(this.listTabDefaultColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WeMediaFont> CREATOR = new Parcelable.Creator<WeMediaFont>() {
        @Override
        public WeMediaFont createFromParcel(Parcel in) {
            return new WeMediaFont(in);
        }

        @Override
        public WeMediaFont[] newArray(int size) {
            return new WeMediaFont[size];
        }
    };
}
