/*
 * Holds the user info and the us string that come with the base response, and packs them into a
 * Parcel after the base fields. The reading constructor must take them in the same order, userInfo
 * then us.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class BindPhoneResult extends BaseResponse {
    private UserInfoBean userInfo;
    private String us;

    public BindPhoneResult() {
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getUs() {
        return us;
    }

    protected BindPhoneResult(Parcel in) {
        super(in);
        // The UserInfoBean class loader is passed so the nested parcelable can be rebuilt; a null
        // userInfo written by writeParcelable reads back as null.
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.us = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.us);
    }

    public static final Parcelable.Creator<BindPhoneResult> CREATOR = new Parcelable.Creator<BindPhoneResult>() {
        @Override
        public BindPhoneResult createFromParcel(Parcel in) {
            return new BindPhoneResult(in);
        }

        @Override
        public BindPhoneResult[] newArray(int size) {
            return new BindPhoneResult[size];
        }
    };
}
