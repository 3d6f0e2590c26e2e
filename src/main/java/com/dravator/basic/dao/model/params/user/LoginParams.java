/*
 * Three strings, a password, a phone number and a device token, go into the inherited map under
 * their field names and travel through Parcels after the base data.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LoginParams extends BaseParam {
    public String password;
    public String phone;
    public String deviceToken;

    public LoginParams() {
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("password", password);
        map.put("phone", phone);
        map.put("deviceToken", deviceToken);
        return map;
    }

    /**
     * Reads password, phone and deviceToken in the order writeToParcel writes them.
     */
    public LoginParams(Parcel in) {
        super(in);
        this.password = in.readString();
        this.phone = in.readString();
        this.deviceToken = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.password);
        dest.writeString(this.phone);
        dest.writeString(this.deviceToken);
    }

    public static final Parcelable.Creator<LoginParams> CREATOR = new Parcelable.Creator<LoginParams>() {
        @Override
        public LoginParams createFromParcel(Parcel in) {
            return new LoginParams(in);
        }

        @Override
        public LoginParams[] newArray(int size) {
            return new LoginParams[size];
        }
    };
}
