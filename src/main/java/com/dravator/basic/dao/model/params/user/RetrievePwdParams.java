/*
 * Holds phone, pass and nonce strings. getMap adds them after the base entries under "phone",
 * "pass" and "nonce", and the Parcel methods carry them in that same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RetrievePwdParams extends BaseParam {
    /**
     * Set only through setters. None is checked, and an unset one stays null.
     */
    private String phone;
    private String pass;
    private String nonce;

    public RetrievePwdParams() {
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("phone", phone);
        map.put("pass", pass);
        map.put("nonce", nonce);
        return map;
    }

    /**
     * Reads the three strings after the base part in the order writeToParcel wrote them. A
     * reordering would put the nonce into pass.
     */
    public RetrievePwdParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.pass = in.readString();
        this.nonce = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.phone);
        dest.writeString(this.pass);
        dest.writeString(this.nonce);
    }

    /**
     * Android's required static creator. createFromParcel hands the Parcel to the constructor
     * above.
     */
    public static final Parcelable.Creator<RetrievePwdParams> CREATOR = new Parcelable.Creator<RetrievePwdParams>() {
        @Override
        public RetrievePwdParams createFromParcel(Parcel in) {
            return new RetrievePwdParams(in);
        }

        @Override
        public RetrievePwdParams[] newArray(int size) {
            return new RetrievePwdParams[size];
        }
    };
}
