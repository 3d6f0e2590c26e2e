/*
 * Wraps one public mediaId, which is sent as the "mediaId" map entry or as one string written
 * after the base part of a Parcel. CREATOR rebuilds the object from that parcel.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetMediaInfoParams extends BaseParam {
    public String mediaId;

    public GetMediaInfoParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // The return of super.getMap() is ignored and the inherited map field is returned. A null
        // mediaId becomes a null value.
        super.getMap();
        map.put("mediaId", mediaId);
        return map;
    }

    /**
     * Mirrors writeToParcel: the base part comes first, then mediaId.
     */
    public GetMediaInfoParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
    }

    public static final Parcelable.Creator<GetMediaInfoParams> CREATOR = new Parcelable.Creator<GetMediaInfoParams>() {
        @Override
        public GetMediaInfoParams createFromParcel(Parcel in) {
            return new GetMediaInfoParams(in);
        }

        @Override
        public GetMediaInfoParams[] newArray(int size) {
            return new GetMediaInfoParams[size];
        }
    };
}
