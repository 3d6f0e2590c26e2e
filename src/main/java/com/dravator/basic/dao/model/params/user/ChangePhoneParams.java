/*
 * A nonce and a phone number are set without getters, added to the inherited map under their own
 * names, and carried through Parcels after the base data.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ChangePhoneParams extends BaseParam {
    private String nonce;
    private String phone;

    public ChangePhoneParams() {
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
     * Must read in writeToParcel's order: base data, nonce, phone.
     */
    public ChangePhoneParams(Parcel in) {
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

    public static final Parcelable.Creator<ChangePhoneParams> CREATOR = new Parcelable.Creator<ChangePhoneParams>() {
        @Override
        public ChangePhoneParams createFromParcel(Parcel in) {
            return new ChangePhoneParams(in);
        }

        @Override
        public ChangePhoneParams[] newArray(int size) {
            return new ChangePhoneParams[size];
        }
    };
}
