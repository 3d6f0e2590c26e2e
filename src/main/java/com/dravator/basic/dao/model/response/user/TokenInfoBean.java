/*
 * Holds one token string, read-only after construction, and parcels it as a single string.
 * RegisterResult and UserInfoBean nest it with writeParcelable.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class TokenInfoBean implements Parcelable {
    private String token;

    public TokenInfoBean() {
    }

    public String getToken() {
        return token;
    }

    public TokenInfoBean(Parcel in) {
        // A null token written by writeString reads back as null.
        this.token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TokenInfoBean> CREATOR = new Parcelable.Creator<TokenInfoBean>() {
        @Override
        public TokenInfoBean createFromParcel(Parcel in) {
            return new TokenInfoBean(in);
        }

        @Override
        public TokenInfoBean[] newArray(int size) {
            return new TokenInfoBean[size];
        }
    };
}
