/*
 * A login response holding the user as a nested UserInfoBean plus two strings, us and lotteryUrl.
 * They are parcelled after the BaseResponse fields, in that order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ThirdLoginResult extends BaseResponse {
    public UserInfoBean user;
    /**
     * Held alongside the us field of the nested user; nothing in this class copies one into the
     * other.
     */
    public String us;
    public String lotteryUrl;

    public ThirdLoginResult() {
    }

    public UserInfoBean getUser() {
        return user;
    }

    public String getUs() {
        return us;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    protected ThirdLoginResult(Parcel in) {
        super(in);
        // Uses UserInfoBean's class loader to find its CREATOR; a null user reads back as null.
        this.user = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.us = in.readString();
        this.lotteryUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.us);
        dest.writeString(this.lotteryUrl);
    }

    public static final Parcelable.Creator<ThirdLoginResult> CREATOR = new Parcelable.Creator<ThirdLoginResult>() {
        @Override
        public ThirdLoginResult createFromParcel(Parcel in) {
            return new ThirdLoginResult(in);
        }

        @Override
        public ThirdLoginResult[] newArray(int size) {
            return new ThirdLoginResult[size];
        }
    };
}
