/*
 * Holds a paged news request selected by a channel code and a site code. The setters fill the
 * fields. getMap writes them as strings into the inherited map after the base entries. The Parcel
 * constructor and writeToParcel carry the same four fields after the base part, in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetNewsBySiteCodeParams extends BaseParam {
    private String channelCode;
    private String siteCode;
    private int pageNum;
    private int pageSize;

    public GetNewsBySiteCodeParams() {
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("channelCode", channelCode);
        map.put("siteCode", siteCode);
        // A null channelCode or siteCode is stored as a null value. The page values are always
        // present, as "0" if they were never set.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public GetNewsBySiteCodeParams(Parcel in) {
        super(in);
        // The order is channelCode, siteCode, pageNum, pageSize, which puts pageNum ahead of
        // pageSize. Keep it matched to writeToParcel, not to the other params classes.
        this.channelCode = in.readString();
        this.siteCode = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelCode);
        dest.writeString(this.siteCode);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public static final Parcelable.Creator<GetNewsBySiteCodeParams> CREATOR = new Parcelable.Creator<GetNewsBySiteCodeParams>() {
        @Override
        public GetNewsBySiteCodeParams createFromParcel(Parcel in) {
            return new GetNewsBySiteCodeParams(in);
        }

        @Override
        public GetNewsBySiteCodeParams[] newArray(int size) {
            return new GetNewsBySiteCodeParams[size];
        }
    };
}
