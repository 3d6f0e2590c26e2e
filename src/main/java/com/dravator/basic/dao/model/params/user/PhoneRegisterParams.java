/*
 * Wraps one phone string for a request. getMap adds it under "phone" after the base entries, and
 * the Parcel pair writes and reads it after the base fields.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class PhoneRegisterParams extends BaseParam {
    /**
     * Set only through setPhone. It stays null if never set, and Parcel.writeString and readString
     * keep null as null.
     */
    private String phone;

    public PhoneRegisterParams() {
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("phone", phone);
        return map;
    }

    public PhoneRegisterParams(Parcel in) {
        super(in);
        this.phone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.phone);
    }

    public static final Parcelable.Creator<PhoneRegisterParams> CREATOR = new Parcelable.Creator<PhoneRegisterParams>() {
        @Override
        public PhoneRegisterParams createFromParcel(Parcel in) {
            return new PhoneRegisterParams(in);
        }

        @Override
        public PhoneRegisterParams[] newArray(int size) {
            return new PhoneRegisterParams[size];
        }
    };
}
