/*
 * Extends BaseParam with one id string, which is public and also has a getter and setter. getMap
 * adds it under "id" after the base entries, and the Parcel methods carry it after the base
 * fields.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ChannelInfoParams extends BaseParam {
    public String id;

    public ChannelInfoParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base version runs first, so an "id" entry from the base, if any, is overwritten. A
        // null id is stored as a null value.
        super.getMap();
        map.put("id", id);
        return map;
    }

    public ChannelInfoParams(Parcel in) {
        // Base fields are read before id, matching writeToParcel.
        super(in);
        this.id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    public static final Parcelable.Creator<ChannelInfoParams> CREATOR = new Parcelable.Creator<ChannelInfoParams>() {
        @Override
        public ChannelInfoParams createFromParcel(Parcel in) {
            return new ChannelInfoParams(in);
        }

        @Override
        public ChannelInfoParams[] newArray(int size) {
            return new ChannelInfoParams[size];
        }
    };
}
