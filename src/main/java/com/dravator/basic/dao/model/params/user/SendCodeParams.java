/*
 * Holds a phone number with the randstr and ticket values and exposes them both as a string map
 * and as Parcelable data. getMap works on the inherited map field and adds three keys after the
 * base call. The parcel writer and the Parcel constructor handle the base part first, then phone,
 * randstr and ticket in that order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class SendCodeParams extends BaseParam {

    private String phone;
    private String randstr;
    private String ticket;

    /**
     * Android rebuilds instances through this field: createFromParcel hands the parcel to the
     * Parcel constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<SendCodeParams> CREATOR = new Parcelable.Creator<SendCodeParams>() {
        @Override
        public SendCodeParams createFromParcel(Parcel parcel) {
            return new SendCodeParams(parcel);
        }

        @Override
        public SendCodeParams[] newArray(int i) {
            return new SendCodeParams[i];
        }
    };

    public SendCodeParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // The return value is ignored. The base call acts on the shared map field, and the puts
        // below run after it, so these three keys replace any equal key it put.
        super.getMap();
        // Unset fields go in as null values, which HashMap accepts.
        map.put("phone",phone);
        map.put("randstr",randstr);
        map.put("ticket",ticket);
        return map;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getRandstr() {
        return this.randstr;
    }

    public String getTicket() {
        return this.ticket;
    }

    public void setPhone(String str) {
        this.phone = str;
    }

    public void setRandstr(String str) {
        this.randstr = str;
    }

    public void setTicket(String str) {
        this.ticket = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // These writes must keep the same order as the reads in the Parcel constructor.
        parcel.writeString(this.phone);
        parcel.writeString(this.randstr);
        parcel.writeString(this.ticket);
    }

    public SendCodeParams(Parcel parcel) {
        super(parcel);
        this.phone = parcel.readString();
        this.randstr = parcel.readString();
        this.ticket = parcel.readString();
    }
}
