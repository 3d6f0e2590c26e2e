/*
 * Wraps one mediaCode, reachable both as a public field and through a getter and setter. It is
 * sent as the "mediaCode" map entry, or as one string after the base part of a Parcel restored by
 * CREATOR.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetMediaInfoByCodeParams extends BaseParam {
    public String mediaCode;

    public GetMediaInfoByCodeParams() {
    }

    public String getMediaCode() {
        return mediaCode;
    }

    public void setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The return of super.getMap() is ignored. An unset mediaCode is stored as a null value.
        super.getMap();
        map.put("mediaCode", mediaCode);
        return map;
    }

    /**
     * Reads the base part first, then the single string, matching writeToParcel.
     */
    public GetMediaInfoByCodeParams(Parcel in) {
        super(in);
        this.mediaCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaCode);
    }

    public static final Parcelable.Creator<GetMediaInfoByCodeParams> CREATOR = new Parcelable.Creator<GetMediaInfoByCodeParams>() {
        @Override
        public GetMediaInfoByCodeParams createFromParcel(Parcel in) {
            return new GetMediaInfoByCodeParams(in);
        }

        @Override
        public GetMediaInfoByCodeParams[] newArray(int size) {
            return new GetMediaInfoByCodeParams[size];
        }
    };
}
