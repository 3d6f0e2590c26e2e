/*
 * Carries two identity-file strings and lets them pass between Android components as a Parcel.
 * Parcel reads are positional, so writeToParcel and the Parcel constructor must use the same field
 * order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaDetailBean implements Parcelable {
    private String identityFile1;
    private String identityFileId1;

    public MediaDetailBean() {
    }

    public String getIdentityFile1() {
        return identityFile1;
    }

    public String getIdentityFileId1() {
        return identityFileId1;
    }

    /**
     * Rebuilds the object for CREATOR. Reading identityFileId1 before identityFile1 would silently
     * swap the two values.
     */
    public MediaDetailBean(Parcel in) {
        this.identityFile1 = in.readString();
        this.identityFileId1 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identityFile1);
        dest.writeString(this.identityFileId1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaDetailBean> CREATOR = new Parcelable.Creator<MediaDetailBean>() {
        @Override
        public MediaDetailBean createFromParcel(Parcel in) {
            return new MediaDetailBean(in);
        }

        @Override
        public MediaDetailBean[] newArray(int size) {
            return new MediaDetailBean[size];
        }
    };
}
