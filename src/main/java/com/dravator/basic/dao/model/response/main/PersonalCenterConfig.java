/*
 * A Parcelable type with no fields, so writing adds nothing to the Parcel and reading consumes
 * nothing. It can therefore sit inside other parcelled data without shifting the positions of
 * anything around it.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalCenterConfig implements Parcelable {
    public PersonalCenterConfig() {
    }

    public PersonalCenterConfig(Parcel in) {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The creator is still required so the framework can recreate this type from a parcel.
     */
    public static final Parcelable.Creator<PersonalCenterConfig> CREATOR = new Parcelable.Creator<PersonalCenterConfig>() {
        @Override
        public PersonalCenterConfig createFromParcel(Parcel in) {
            return new PersonalCenterConfig(in);
        }

        @Override
        public PersonalCenterConfig[] newArray(int size) {
            return new PersonalCenterConfig[size];
        }
    };
}
