/*
 * Carries one search keyword for a request, set through the public field or the one-argument
 * constructor. getMap adds it under "searchKey" after the base call, and the parcel holds it after
 * the base fields.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class SearchKeywordSaveParams extends BaseParam {
    /**
     * The field is public and has no setter, so callers may assign it directly at any time before
     * getMap.
     */
    public String searchKey;

    public SearchKeywordSaveParams() {
    }

    public SearchKeywordSaveParams(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("searchKey", searchKey);
        return map;
    }

    public SearchKeywordSaveParams(Parcel in) {
        super(in);
        // Read after super(in) to mirror the order in writeToParcel.
        this.searchKey = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.searchKey);
    }

    public static final Parcelable.Creator<SearchKeywordSaveParams> CREATOR = new Parcelable.Creator<SearchKeywordSaveParams>() {
        @Override
        public SearchKeywordSaveParams createFromParcel(Parcel in) {
            return new SearchKeywordSaveParams(in);
        }

        @Override
        public SearchKeywordSaveParams[] newArray(int size) {
            return new SearchKeywordSaveParams[size];
        }
    };
}
