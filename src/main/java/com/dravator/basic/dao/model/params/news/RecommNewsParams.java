/*
 * Holds one channelId for a request. getMap adds it to the base map, and the parcel code carries
 * it after the base part.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RecommNewsParams extends BaseParam {
    private String channelId;

    public RecommNewsParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null channelId is stored as a null value.
        map.put("channelId", channelId);
        return map;
    }

    public RecommNewsParams(Parcel in) {
        super(in);
        // This is the only field after the base part, matching writeToParcel.
        this.channelId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
    }

    public static final Parcelable.Creator<RecommNewsParams> CREATOR = new Parcelable.Creator<RecommNewsParams>() {
        @Override
        public RecommNewsParams createFromParcel(Parcel in) {
            return new RecommNewsParams(in);
        }

        @Override
        public RecommNewsParams[] newArray(int size) {
            return new RecommNewsParams[size];
        }
    };
}
