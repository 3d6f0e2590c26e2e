/*
 * Adds one string field, us, to the inherited request map under the key "us" after the base
 * entries. It also writes that field to a Parcel after the base fields.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class UserInfoParams extends BaseParam {
    /**
     * Public and without setters, so it is assigned directly. A null value is put into the map as
     * null.
     */
    public String us;

    public UserInfoParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("us", us);
        return map;
    }

    /**
     * Reads the string after the base part, matching writeToParcel.
     */
    public UserInfoParams(Parcel in) {
        super(in);
        this.us = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.us);
    }

    public static final Parcelable.Creator<UserInfoParams> CREATOR = new Parcelable.Creator<UserInfoParams>() {
        @Override
        public UserInfoParams createFromParcel(Parcel in) {
            return new UserInfoParams(in);
        }

        @Override
        public UserInfoParams[] newArray(int size) {
            return new UserInfoParams[size];
        }
    };
}
