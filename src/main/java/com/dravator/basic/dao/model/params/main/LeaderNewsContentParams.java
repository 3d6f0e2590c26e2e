package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

/**
 * Extends BaseParam with a private page number, page size and label code, set only through the
 * setters. getMap adds them as strings after the base entries, and the Parcel methods carry them
 * in the same order after the base fields.
 */
public class LeaderNewsContentParams extends BaseParam {
    private int pageNum;
    private int pageSize;
    private String labelCode;

    public LeaderNewsContentParams() {
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base version runs first, then the page values are added as decimal strings and the
        // label code as it is. For example, pageNum 1, pageSize 20 and label "a" give "1", "20"
        // and "a", while a null label gives a null value.
        super.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("labelCode", labelCode);
        return map;
    }

    public LeaderNewsContentParams(Parcel in) {
        // Base fields first, then pageNum, pageSize and labelCode, mirroring writeToParcel; the
        // two int reads must stay before the string read.
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.labelCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.labelCode);
    }

    public static final Parcelable.Creator<LeaderNewsContentParams> CREATOR = new Parcelable.Creator<LeaderNewsContentParams>() {
        @Override
        public LeaderNewsContentParams createFromParcel(Parcel in) {
            return new LeaderNewsContentParams(in);
        }

        @Override
        public LeaderNewsContentParams[] newArray(int size) {
            return new LeaderNewsContentParams[size];
        }
    };
}
