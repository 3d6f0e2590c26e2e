/*
 * Requests one page of a channel's contents, filtered by keyword and tagged with a channel code
 * and a color string. getMap adds all six fields after the base call, turning pageSize and pageNum
 * into text. The parcel code writes and reads them in the same interleaved order of strings and
 * ints after the base fields.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetChannelAllContentsParams extends BaseParam {
    private String channelId;
    /**
     * pageSize and keyword are public while the other fields are private, so these two can also be
     * assigned directly.
     */
    public int pageSize;
    public String keyword;
    private String channelCode;
    /**
     * Defaults to 0 and goes out as "0" if setPageNum is never called.
     */
    private int pageNum;
    private String color;

    public GetChannelAllContentsParams() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("channelId", channelId);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("keyword", keyword);
        map.put("channelCode", channelCode);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("color", color);
        return map;
    }

    public GetChannelAllContentsParams(Parcel in) {
        super(in);
        // Reads keep the order of writeToParcel: string, int, string, string, int, string. Moving
        // one int out of line would read string data as a number and shift every later field.
        this.channelId = in.readString();
        this.pageSize = in.readInt();
        this.keyword = in.readString();
        this.channelCode = in.readString();
        this.pageNum = in.readInt();
        this.color = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeInt(this.pageSize);
        dest.writeString(this.keyword);
        dest.writeString(this.channelCode);
        dest.writeInt(this.pageNum);
        dest.writeString(this.color);
    }

    public static final Parcelable.Creator<GetChannelAllContentsParams> CREATOR = new Parcelable.Creator<GetChannelAllContentsParams>() {
        @Override
        public GetChannelAllContentsParams createFromParcel(Parcel in) {
            return new GetChannelAllContentsParams(in);
        }

        @Override
        public GetChannelAllContentsParams[] newArray(int size) {
            return new GetChannelAllContentsParams[size];
        }
    };
}
