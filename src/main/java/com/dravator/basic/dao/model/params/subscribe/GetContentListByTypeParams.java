/*
 * Carries a media id, an owner flag, a content-type string, a page number and a service id for a
 * paged content request. All five are public fields set directly. getMap turns them into map
 * entries after super.getMap(), and the Parcel methods write and read them after the base part.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetContentListByTypeParams extends BaseParam {
    public String mediaId;
    /**
     * Sent as decimal text, so 1 becomes "1" and an unset value becomes "0". contentTypes is
     * passed through as one string, unchanged.
     */
    public int isOwner;
    public String contentTypes;
    public int pageNum;
    public String serviceId;

    public GetContentListByTypeParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("isOwner", String.valueOf(isOwner));
        map.put("contentTypes", contentTypes);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("serviceId", serviceId);
        return map;
    }

    /**
     * The order alternates string, int, string, int, string, and must match writeToParcel. A read
     * out of place would take the wrong kind of value and shift every later field.
     */
    public GetContentListByTypeParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.isOwner = in.readInt();
        this.contentTypes = in.readString();
        this.pageNum = in.readInt();
        this.serviceId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeInt(this.isOwner);
        dest.writeString(this.contentTypes);
        dest.writeInt(this.pageNum);
        dest.writeString(this.serviceId);
    }

    public static final Parcelable.Creator<GetContentListByTypeParams> CREATOR = new Parcelable.Creator<GetContentListByTypeParams>() {
        @Override
        public GetContentListByTypeParams createFromParcel(Parcel in) {
            return new GetContentListByTypeParams(in);
        }

        @Override
        public GetContentListByTypeParams[] newArray(int size) {
            return new GetContentListByTypeParams[size];
        }
    };
}
