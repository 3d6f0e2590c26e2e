/*
 * Extends the common request fields with an advert id, an operate type, a launch id and the device
 * id to record an advert event. getMap first lets the base fill the shared map, then adds these
 * keys on top. Parceling appends the three fields after the base ones, and the constructor,
 * readFromParcel and writeToParcel all keep that order.
 */
package com.dravator.basic.dao.model.params.advert;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import app.channel.DeviceIdUtils;

import java.util.HashMap;

public class AdvertRecordParam extends BaseParam {

    private String advertId;
    private int operateType;
    private String launchId;

    public AdvertRecordParam() {
        super();
    }

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public String getLaunchId() {
        return launchId;
    }

    public void setLaunchId(String launchId) {
        this.launchId = launchId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base call fills the common keys into the shared map field; its return value is not
        // needed because the same map is extended below.
        super.getMap();
        // A null advertId or launchId is stored as a null value, which getMapNotNull then drops.
        map.put("advertId", advertId);
        // operateType defaults to 0 and is always sent.
        map.put("operateType", String.valueOf(operateType));
        map.put("launchId", launchId);
        // Comes from the same source as the base appId, but is read at call time rather than at
        // construction.
        map.put("deviceId", DeviceIdUtils.getDeviceId());
        return map;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Own fields follow the base fields; readFromParcel and the Parcel constructor read them
        // in this same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.advertId);
        dest.writeInt(this.operateType);
        dest.writeString(this.launchId);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.advertId = source.readString();
        this.operateType = source.readInt();
        this.launchId = source.readString();
    }

    /**
     * Uses the base Parcel constructor, so no theme, device or user lookups run.
     */
    public AdvertRecordParam(Parcel in) {
        super(in);
        this.advertId = in.readString();
        this.operateType = in.readInt();
        this.launchId = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<AdvertRecordParam> CREATOR = new Parcelable.Creator<AdvertRecordParam>() {
        @Override
        public AdvertRecordParam createFromParcel(Parcel source) {
            return new AdvertRecordParam(source);
        }

        @Override
        public AdvertRecordParam[] newArray(int size) {
            return new AdvertRecordParam[size];
        }
    };
}
