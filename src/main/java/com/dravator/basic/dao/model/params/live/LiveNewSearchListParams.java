/*
 * Extends BaseParam with a private page number, page size and search keyword, set only through the
 * setters. getMap adds them as strings after the base entries, and the Parcel methods carry them
 * in the same order after the base fields.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LiveNewSearchListParams extends BaseParam {
    private int pageNum;
    private int pageSize;
    private String keyword;

    public LiveNewSearchListParams() {
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base version runs first, then the page values are added as decimal strings, for
        // example 1 and 10 give "1" and "10". The keyword goes in as it is, so a null keyword
        // becomes a null map value rather than a missing key.
        super.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("keyword", keyword);
        return map;
    }

    public LiveNewSearchListParams(Parcel in) {
        // Base fields come first, then the two ints and the keyword, the same order writeToParcel
        // uses; reading the string before the ints would misread the parcel.
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.keyword = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.keyword);
    }

    public static final Parcelable.Creator<LiveNewSearchListParams> CREATOR = new Parcelable.Creator<LiveNewSearchListParams>() {
        @Override
        public LiveNewSearchListParams createFromParcel(Parcel in) {
            return new LiveNewSearchListParams(in);
        }

        @Override
        public LiveNewSearchListParams[] newArray(int size) {
            return new LiveNewSearchListParams[size];
        }
    };
}
