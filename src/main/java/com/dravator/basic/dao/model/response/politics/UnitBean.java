/*
 * Parcelable id and name pair used as the elements of GetUnitListResponse's list.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

public class UnitBean implements Parcelable {
    private String id;
    private String name;

    public UnitBean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads id and then name, the order writeToParcel writes them. Both are Strings, so swapping
     * the order would not fail; it would silently exchange the two values.
     */
    public UnitBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * GetUnitListResponse passes this to createTypedArrayList.
     */
    public static final Parcelable.Creator<UnitBean> CREATOR = new Parcelable.Creator<UnitBean>() {
        @Override
        public UnitBean createFromParcel(Parcel in) {
            return new UnitBean(in);
        }

        @Override
        public UnitBean[] newArray(int size) {
            return new UnitBean[size];
        }
    };
}
