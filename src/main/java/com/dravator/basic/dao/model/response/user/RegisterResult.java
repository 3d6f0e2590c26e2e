/*
 * Carries the account made by a phone registration on top of the BaseResponse fields, with its
 * token nested as a TokenInfoBean. convert2UserInfo turns it into a UserInfoBean. The parcel
 * layout puts the base fields first, then id, username, phone, sex and the token.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

/**
 * The account made by a phone registration.
 */
public class RegisterResult extends BaseResponse {
    public String id;
    public String username;
    public String phone;
    public int sex;
    public TokenInfoBean tokenInfo;

    public RegisterResult() {
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    /**
     * The new account as the signed-in user to keep.
     */
    public UserInfoBean convert2UserInfo() {
        // Copies five values. Every other UserInfoBean field, such as headimg or m2oId, keeps its
        // default of null or 0, and the BaseResponse fields are not copied.
        UserInfoBean userInfo = new UserInfoBean();
        userInfo.setId(id);
        userInfo.setUsername(username);
        userInfo.setPhone(phone);
        userInfo.setSex(sex);
        // Assigns the same TokenInfoBean reference, so both objects share one token holder rather
        // than holding two copies.
        userInfo.tokenInfo = tokenInfo;
        return userInfo;
    }

    protected RegisterResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.username = in.readString();
        this.phone = in.readString();
        this.sex = in.readInt();
        // A null tokenInfo written by writeParcelable reads back as null here.
        this.tokenInfo = in.readParcelable(TokenInfoBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.phone);
        dest.writeInt(this.sex);
        dest.writeParcelable(this.tokenInfo, flags);
    }

    public static final Parcelable.Creator<RegisterResult> CREATOR = new Parcelable.Creator<RegisterResult>() {
        @Override
        public RegisterResult createFromParcel(Parcel in) {
            return new RegisterResult(in);
        }

        @Override
        public RegisterResult[] newArray(int size) {
            return new RegisterResult[size];
        }
    };
}
