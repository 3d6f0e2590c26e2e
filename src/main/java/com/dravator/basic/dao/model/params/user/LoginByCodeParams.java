/*
 * Holds a phone number, an auth code and a device token: getMap adds all three to the inherited
 * map, and the Parcel methods carry them after the base data.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LoginByCodeParams extends BaseParam {
    public String authCode;
    public String phone;
    public String deviceToken;

    public LoginByCodeParams() {
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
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
        map.put("authCode", authCode);
        map.put("phone", phone);
        map.put("deviceToken", deviceToken);
        return map;
    }

    /**
     * Order is authCode, phone, deviceToken, matching writeToParcel; all three are strings, so an
     * order change on one side swaps values silently.
     */
    public LoginByCodeParams(Parcel in) {
        super(in);
        this.authCode = in.readString();
        this.phone = in.readString();
        this.deviceToken = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.authCode);
        dest.writeString(this.phone);
        dest.writeString(this.deviceToken);
    }

    public static final Parcelable.Creator<LoginByCodeParams> CREATOR = new Parcelable.Creator<LoginByCodeParams>() {
        @Override
        public LoginByCodeParams createFromParcel(Parcel in) {
            return new LoginByCodeParams(in);
        }

        @Override
        public LoginByCodeParams[] newArray(int size) {
            return new LoginByCodeParams[size];
        }
    };
}
