/*
 * Adds id, us and lotteryUrl strings to the base response and parcels them after the base fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class LoginResult extends BaseResponse {
    /**
     * Public fields with getters and no setters, so code can overwrite them directly.
     */
    public String id;
    public String us;
    public String lotteryUrl;

    public LoginResult() {
    }

    public String getId() {
        return id;
    }

    public String getUs() {
        return us;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    protected LoginResult(Parcel in) {
        super(in);
        // The three strings are read in the order written, id, us, lotteryUrl; because all three
        // are strings, swapping any two reads would silently swap their values.
        this.id = in.readString();
        this.us = in.readString();
        this.lotteryUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.us);
        dest.writeString(this.lotteryUrl);
    }

    public static final Parcelable.Creator<LoginResult> CREATOR = new Parcelable.Creator<LoginResult>() {
        @Override
        public LoginResult createFromParcel(Parcel in) {
            return new LoginResult(in);
        }

        @Override
        public LoginResult[] newArray(int size) {
            return new LoginResult[size];
        }
    };
}
