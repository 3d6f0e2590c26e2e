/*
 * Parcelable pair of an institute name and a possessId, used as the elements of
 * MyInstituteResponse's list.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

public class InstituteBean implements Parcelable {
    private String instituteName;
    private String possessId;

    public InstituteBean() {
    }

    public String getInstituteName() {
        return instituteName;
    }

    public String getPossessId() {
        return possessId;
    }

    /**
     * Both values are Strings read in writeToParcel's order. A null written for either one comes
     * back as null.
     */
    public InstituteBean(Parcel in) {
        this.instituteName = in.readString();
        this.possessId = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.instituteName);
        dest.writeString(this.possessId);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * MyInstituteResponse hands this creator to createTypedArrayList to rebuild each element.
     */
    public static final Parcelable.Creator<InstituteBean> CREATOR = new Parcelable.Creator<InstituteBean>() {
        @Override
        public InstituteBean createFromParcel(Parcel in) {
            return new InstituteBean(in);
        }

        @Override
        public InstituteBean[] newArray(int size) {
            return new InstituteBean[size];
        }
    };
}
