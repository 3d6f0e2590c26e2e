/*
 * Carries a page number, a page size, a keyword and a content type code for a list request. It
 * flattens them into the base map as strings and parcels them after the base state. The fields are
 * public, so they can be set directly as well as through the setters.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetContentListParams extends BaseParam {
    public int pageNum;
    public String keyword;
    public int contentType;
    public int pageSize;

    public GetContentListParams() {
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Ints become decimal strings: pageNum 2 and pageSize 20 give "2" and "20", and ints never
        // set give "0".
        map.put("pageNum", String.valueOf(pageNum));
        // A null keyword is put as a null value, not skipped.
        map.put("keyword", keyword);
        map.put("contentType", String.valueOf(contentType));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    /**
     * The field order here, pageNum, keyword, contentType, pageSize, mixes ints and strings and
     * must match writeToParcel exactly, or the reads fall out of step.
     */
    public GetContentListParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.keyword = in.readString();
        this.contentType = in.readInt();
        this.pageSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeString(this.keyword);
        dest.writeInt(this.contentType);
        dest.writeInt(this.pageSize);
    }

    public static final Parcelable.Creator<GetContentListParams> CREATOR = new Parcelable.Creator<GetContentListParams>() {
        @Override
        public GetContentListParams createFromParcel(Parcel in) {
            return new GetContentListParams(in);
        }

        @Override
        public GetContentListParams[] newArray(int size) {
            return new GetContentListParams[size];
        }
    };
}
