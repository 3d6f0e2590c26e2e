/*
 * Holds one color string, listLeftLine, and passes it between Android components as a Parcelable.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ServeFont implements Parcelable {
    private String listLeftLine;

    public ServeFont() {
    }

    public String getListLeftLine() {
        return listLeftLine;
    }

    /**
     * Reads the one string that writeToParcel writes. A null listLeftLine survives the round trip
     * as null, because readString returns what writeString wrote.
     */
    public ServeFont(Parcel in) {
        this.listLeftLine = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.listLeftLine);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ServeFont> CREATOR = new Parcelable.Creator<ServeFont>() {
        @Override
        public ServeFont createFromParcel(Parcel in) {
            return new ServeFont(in);
        }

        @Override
        public ServeFont[] newArray(int size) {
            return new ServeFont[size];
        }
    };
}
