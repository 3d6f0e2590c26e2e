/*
 * Collects seven strings by direct assignment to public fields: a device token, an SMS code and
 * id, a customer name, a phone number, and certifId and certifTp. getMap adds each under its field
 * name after the base entries. The Parcel pair writes and reads them in one fixed order.
 */
package com.dravator.basic.dao.model.params.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class OpenECardParam extends BaseParam {
    /**
     * None of these fields is checked. An unset one stays null and goes into the map as a null
     * value.
     */
    public String deviceToken;
    public String smsCode;
    public String customerNm;
    public String phoneNo;
    public String certifId;
    public String certifTp;
    public String smsId;

    public OpenECardParam() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("deviceToken", deviceToken);
        map.put("smsCode", smsCode);
        map.put("customerNm", customerNm);
        map.put("phoneNo", phoneNo);
        map.put("certifId", certifId);
        map.put("certifTp", certifTp);
        map.put("smsId", smsId);
        return map;
    }

    /**
     * The seven reads mirror writeToParcel one for one. A new field has to be added at the same
     * place in both methods, or later fields shift.
     */
    public OpenECardParam(Parcel in) {
        super(in);
        this.deviceToken = in.readString();
        this.smsCode = in.readString();
        this.customerNm = in.readString();
        this.phoneNo = in.readString();
        this.certifId = in.readString();
        this.certifTp = in.readString();
        this.smsId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.deviceToken);
        dest.writeString(this.smsCode);
        dest.writeString(this.customerNm);
        dest.writeString(this.phoneNo);
        dest.writeString(this.certifId);
        dest.writeString(this.certifTp);
        dest.writeString(this.smsId);
    }

    /**
     * The static creator required by Parcelable. createFromParcel only calls the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<OpenECardParam> CREATOR = new Parcelable.Creator<OpenECardParam>() {
        @Override
        public OpenECardParam createFromParcel(Parcel in) {
            return new OpenECardParam(in);
        }

        @Override
        public OpenECardParam[] newArray(int size) {
            return new OpenECardParam[size];
        }
    };
}
