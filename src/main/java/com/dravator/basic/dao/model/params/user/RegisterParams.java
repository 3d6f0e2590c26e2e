/*
 * Collects phone, nonce and password strings for a request. getMap adds them under keys of the
 * same names after the base entries. The Parcel pair moves them in the fixed order phone, nonce,
 * password.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RegisterParams extends BaseParam {
    /**
     * All three can only be written, through setters. Unset ones stay null and reach the map as
     * null values.
     */
    private String phone;
    private String nonce;
    private String password;

    public RegisterParams() {
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("phone", phone);
        map.put("nonce", nonce);
        map.put("password", password);
        return map;
    }

    /**
     * Reads phone, nonce and password after the base fields. This must stay in step with
     * writeToParcel, because Parcel strings carry no names.
     */
    public RegisterParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.nonce = in.readString();
        this.password = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.phone);
        dest.writeString(this.nonce);
        dest.writeString(this.password);
    }

    /**
     * The static factory Android needs to recreate the object from a Parcel.
     */
    public static final Parcelable.Creator<RegisterParams> CREATOR = new Parcelable.Creator<RegisterParams>() {
        @Override
        public RegisterParams createFromParcel(Parcel in) {
            return new RegisterParams(in);
        }

        @Override
        public RegisterParams[] newArray(int size) {
            return new RegisterParams[size];
        }
    };
}
