/*
 * Holds the parameters of a paged comment request keyed by a single id. The fields are public and
 * also have setters. getMap adds them as strings to the base map, and the Parcel constructor reads
 * back exactly what writeToParcel wrote so the object can be parcelled.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetFirstCommentListParams extends BaseParam {
    public String id;
    public int pageSize;
    public int pageNum;

    public GetFirstCommentListParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        // Ints become decimal text, so pageSize 20 is sent as "20". A page number that was never
        // set is sent as "0".
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));
        return map;
    }

    public GetFirstCommentListParams(Parcel in) {
        super(in);
        // The order here matches writeToParcel after the base part. Reordering only one of the two
        // shifts the later values.
        this.id = in.readString();
        this.pageSize = in.readInt();
        this.pageNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pageNum);
    }

    public static final Parcelable.Creator<GetFirstCommentListParams> CREATOR = new Parcelable.Creator<GetFirstCommentListParams>() {
        @Override
        public GetFirstCommentListParams createFromParcel(Parcel in) {
            return new GetFirstCommentListParams(in);
        }

        @Override
        public GetFirstCommentListParams[] newArray(int size) {
            return new GetFirstCommentListParams[size];
        }
    };
}
