/*
 * Carries a category id, a media id and a page number for a paged content-list request. It renders
 * them as map entries in getMap, or as a Parcel written after the base part and read back through
 * CREATOR.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetContentListByCategoryParams extends BaseParam {
    /**
     * The fields are public and have no setters, so callers assign them directly before calling
     * getMap or writeToParcel.
     */
    public String categoryId;
    public String mediaId;
    public int pageNum;

    public GetContentListByCategoryParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("categoryId", categoryId);
        map.put("mediaId", mediaId);
        // pageNum is sent as decimal text: page 3 becomes "3", and an unset pageNum becomes "0".
        // Unset string fields are stored as null values.
        map.put("pageNum", String.valueOf(pageNum));
        return map;
    }

    /**
     * Reads categoryId, mediaId, then pageNum as an int, matching the write order. The two strings
     * must not swap places or they would exchange values without error.
     */
    public GetContentListByCategoryParams(Parcel in) {
        super(in);
        this.categoryId = in.readString();
        this.mediaId = in.readString();
        this.pageNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.categoryId);
        dest.writeString(this.mediaId);
        dest.writeInt(this.pageNum);
    }

    public static final Parcelable.Creator<GetContentListByCategoryParams> CREATOR = new Parcelable.Creator<GetContentListByCategoryParams>() {
        @Override
        public GetContentListByCategoryParams createFromParcel(Parcel in) {
            return new GetContentListByCategoryParams(in);
        }

        @Override
        public GetContentListByCategoryParams[] newArray(int size) {
            return new GetContentListByCategoryParams[size];
        }
    };
}
