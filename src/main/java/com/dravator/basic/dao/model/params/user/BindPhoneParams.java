/*
 * Carries a nonce and a phone number into the inherited map and through Parcel round trips; both
 * values are set-only, with no getters.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class BindPhoneParams extends BaseParam {
    private String nonce;
    private String phone;

    public BindPhoneParams() {
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("nonce", nonce);
        map.put("phone", phone);
        return map;
    }

    /**
     * nonce is read before phone, as written; both are strings, so a reordering on one side would
     * swap them silently.
     */
    public BindPhoneParams(Parcel in) {
        super(in);
        this.nonce = in.readString();
        this.phone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.nonce);
        dest.writeString(this.phone);
    }

    public static final Parcelable.Creator<BindPhoneParams> CREATOR = new Parcelable.Creator<BindPhoneParams>() {
        @Override
        public BindPhoneParams createFromParcel(Parcel in) {
            return new BindPhoneParams(in);
        }

        @Override
        public BindPhoneParams[] newArray(int size) {
            return new BindPhoneParams[size];
        }
    };
}
