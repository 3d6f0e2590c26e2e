/*
 * Holds three color strings for the top navigation bar, two of them for its search field, and
 * passes them between Android components as a Parcelable.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class TopNavFont implements Parcelable {
    private String searchFontColor;
    private String searchBgColor;
    private String defaultColor;

    public TopNavFont() {
    }

    public String getSearchFontColor() {
        return searchFontColor;
    }

    public String getSearchBgColor() {
        return searchBgColor;
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    /**
     * Reads searchFontColor, searchBgColor and defaultColor in the order writeToParcel writes
     * them. All three are Strings, so a wrong order would not fail; it would silently swap colors.
     */
    public TopNavFont(Parcel in) {
        this.searchFontColor = in.readString();
        this.searchBgColor = in.readString();
        this.defaultColor = in.readString();
    }

    /**
     * Nulls are written as they are, so an unset color is still null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.searchFontColor);
        dest.writeString(this.searchBgColor);
        dest.writeString(this.defaultColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TopNavFont> CREATOR = new Parcelable.Creator<TopNavFont>() {
        @Override
        public TopNavFont createFromParcel(Parcel in) {
            return new TopNavFont(in);
        }

        @Override
        public TopNavFont[] newArray(int size) {
            return new TopNavFont[size];
        }
    };
}
