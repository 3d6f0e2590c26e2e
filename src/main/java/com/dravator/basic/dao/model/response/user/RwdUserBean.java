/*
 * Holds a head image string and a user id, with setters for both. It can be passed as a Parcelable
 * or through Java serialization.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class RwdUserBean implements Parcelable, Serializable {
    public String headImg;
    public String userId;

    public RwdUserBean() {
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Reads headImg before userId, matching writeToParcel. Because both are strings, a mismatch
     * would not fail but would swap them, so the id would appear as the image.
     */
    public RwdUserBean(Parcel in) {
        this.headImg = in.readString();
        this.userId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headImg);
        dest.writeString(this.userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RwdUserBean> CREATOR = new Parcelable.Creator<RwdUserBean>() {
        @Override
        public RwdUserBean createFromParcel(Parcel in) {
            return new RwdUserBean(in);
        }

        @Override
        public RwdUserBean[] newArray(int size) {
            return new RwdUserBean[size];
        }
    };
}
