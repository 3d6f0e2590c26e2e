/*
 * Carries the address of one picked place as a Parcelable, so it can travel in an Intent or
 * Bundle. The parcel holds only that string: writeToParcel writes it, and CREATOR reads it back
 * through the Parcel constructor.
 */
package com.dravator.lbsamap.locationPoint;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place picked on the map, handed back to the screen that asked for it.
 */
public class LocationPointEntity implements Parcelable {

    private String address;

    public LocationPointEntity() {
    }

    /**
     * Reads the one string that writeToParcel wrote. Any field added later must be written and
     * read in the same order in both places.
     */
    protected LocationPointEntity(Parcel in) {
        address = in.readString();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocationPointEntity> CREATOR = new Creator<LocationPointEntity>() {
        @Override
        public LocationPointEntity createFromParcel(Parcel in) {
            return new LocationPointEntity(in);
        }

        @Override
        public LocationPointEntity[] newArray(int size) {
            return new LocationPointEntity[size];
        }
    };
}
