/*
 * Puts a device token and a password into the inherited request map under their field names, and
 * moves both across a Parcel after the base fields.
 */
package com.dravator.basic.dao.model.params.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ECardChangeDeviceParam extends BaseParam {
    /**
     * Both fields are public with no setters, so callers assign them before calling getMap.
     */
    public String deviceToken;
    public String password;

    public ECardChangeDeviceParam() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("deviceToken", deviceToken);
        map.put("password", password);
        return map;
    }

    /**
     * Reads deviceToken before password, mirroring writeToParcel. The reversed order would swap
     * the two values.
     */
    public ECardChangeDeviceParam(Parcel in) {
        super(in);
        this.deviceToken = in.readString();
        this.password = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.deviceToken);
        dest.writeString(this.password);
    }

    /**
     * Parcelable's static creator. It forwards to the Parcel constructor.
     */
    public static final Parcelable.Creator<ECardChangeDeviceParam> CREATOR = new Parcelable.Creator<ECardChangeDeviceParam>() {
        @Override
        public ECardChangeDeviceParam createFromParcel(Parcel in) {
            return new ECardChangeDeviceParam(in);
        }

        @Override
        public ECardChangeDeviceParam[] newArray(int size) {
            return new ECardChangeDeviceParam[size];
        }
    };
}
