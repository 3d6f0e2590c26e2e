/*
 * Holds a channelIds string and a dateTime string for a request, adds both to the inherited map in
 * getMap, and parcels them after the base state.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class EPGParams2 extends BaseParam {
    private String channelIds;
    private String dateTime;

    public EPGParams2() {
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // channelIds is a single String sent unchanged; this class does no splitting or joining.
        map.put("channelIds", channelIds);
        // dateTime, like channelIds, may be null and is then put as a null-valued entry.
        map.put("dateTime", dateTime);
        return map;
    }

    /**
     * Reads channelIds, then dateTime, matching writeToParcel, after super(in) has read the base
     * state.
     */
    public EPGParams2(Parcel in) {
        super(in);
        this.channelIds = in.readString();
        this.dateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelIds);
        dest.writeString(this.dateTime);
    }

    public static final Parcelable.Creator<EPGParams2> CREATOR = new Parcelable.Creator<EPGParams2>() {
        @Override
        public EPGParams2 createFromParcel(Parcel in) {
            return new EPGParams2(in);
        }

        @Override
        public EPGParams2[] newArray(int size) {
            return new EPGParams2[size];
        }
    };
}
