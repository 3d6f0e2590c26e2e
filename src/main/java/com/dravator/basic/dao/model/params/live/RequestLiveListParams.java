/*
 * Extends BaseParam with a private keyword, page number and page size, set only through the
 * setters. Unlike the other list params, the keyword comes first, both in getMap and in the Parcel
 * order. getMap adds the values after the base entries.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RequestLiveListParams extends BaseParam {
    private String keyword;
    private int pageNum;
    private int pageSize;

    public RequestLiveListParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base version runs first, then the keyword is added as it is, nulls included, and the
        // page values as decimal strings. For example, page 3 of size 15 gives "3" and "15".
        super.getMap();
        map.put("keyword", keyword);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public RequestLiveListParams(Parcel in) {
        // The keyword is read before the two ints because writeToParcel writes it first; both
        // methods must keep this order after the base fields.
        super(in);
        this.keyword = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public static final Parcelable.Creator<RequestLiveListParams> CREATOR = new Parcelable.Creator<RequestLiveListParams>() {
        @Override
        public RequestLiveListParams createFromParcel(Parcel in) {
            return new RequestLiveListParams(in);
        }

        @Override
        public RequestLiveListParams[] newArray(int size) {
            return new RequestLiveListParams[size];
        }
    };
}
