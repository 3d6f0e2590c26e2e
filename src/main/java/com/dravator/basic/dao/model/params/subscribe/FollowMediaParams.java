/*
 * Wraps a single mediaId and sends it either as the "mediaId" map entry or as one string after the
 * base part of a Parcel. CREATOR rebuilds the object from that parcel.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class FollowMediaParams extends BaseParam {
    /**
     * Public, so callers can assign it directly as well as through setMediaId. Both routes feed
     * the same getMap and writeToParcel.
     */
    public String mediaId;

    public FollowMediaParams() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The return of super.getMap() is ignored. A mediaId that was never set goes into the map
        // as a null value.
        super.getMap();
        map.put("mediaId", mediaId);
        return map;
    }

    public FollowMediaParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
    }

    public static final Parcelable.Creator<FollowMediaParams> CREATOR = new Parcelable.Creator<FollowMediaParams>() {
        @Override
        public FollowMediaParams createFromParcel(Parcel in) {
            return new FollowMediaParams(in);
        }

        @Override
        public FollowMediaParams[] newArray(int size) {
            return new FollowMediaParams[size];
        }
    };
}
