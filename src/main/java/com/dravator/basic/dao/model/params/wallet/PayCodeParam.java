/*
 * Holds the four values of a payment-code request, flattens them into a string map and carries
 * them across Android components as a Parcelable. The map and both Parcel methods run the
 * BaseParam part first, then this class's fields.
 */
package com.dravator.basic.dao.model.params.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class PayCodeParam extends BaseParam {
    public String cardCode;
    public String cardType;
    public String deviceId;
    public String accId;

    public PayCodeParam() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base call's return value is discarded. The puts below land in the inherited map
        // after it, so on a key the base also uses, these values win.
        super.getMap();
        map.put("cardCode", cardCode);
        map.put("cardType", cardType);
        map.put("deviceId", deviceId);
        map.put("accId", accId);
        return map;
    }

    public PayCodeParam(Parcel in) {
        super(in);
        // The read order must mirror writeToParcel exactly.
        this.cardCode = in.readString();
        this.cardType = in.readString();
        this.deviceId = in.readString();
        this.accId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.cardCode);
        dest.writeString(this.cardType);
        dest.writeString(this.deviceId);
        dest.writeString(this.accId);
    }

    public static final Parcelable.Creator<PayCodeParam> CREATOR = new Parcelable.Creator<PayCodeParam>() {
        @Override
        public PayCodeParam createFromParcel(Parcel in) {
            return new PayCodeParam(in);
        }

        @Override
        public PayCodeParam[] newArray(int size) {
            return new PayCodeParam[size];
        }
    };
}
