/*
 * Wraps one token for a phone request and exposes it as a map entry and through the Parcel pair,
 * each layered after BaseParam's own handling.
 */
package com.dravator.basic.dao.model.params.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class PhoneParam extends BaseParam {
    public String token;

    public PhoneParam() {
    }

    public PhoneParam(String token) {
        this.token = token;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null token still becomes an entry, since HashMap accepts null values.
        map.put("token", token);
        return map;
    }

    public PhoneParam(Parcel in) {
        super(in);
        // Read after the base fields, matching the write order below.
        this.token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.token);
    }

    public static final Parcelable.Creator<PhoneParam> CREATOR = new Parcelable.Creator<PhoneParam>() {
        @Override
        public PhoneParam createFromParcel(Parcel in) {
            return new PhoneParam(in);
        }

        @Override
        public PhoneParam[] newArray(int size) {
            return new PhoneParam[size];
        }
    };
}
