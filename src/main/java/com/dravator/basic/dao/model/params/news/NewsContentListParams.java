/*
 * Holds the parameters of a paged content-list request: a JSON path, a flag, a channel id, page
 * number and size, and a version. getMap writes them as strings and then drops every null-valued
 * entry from the returned map. The Parcel constructor and writeToParcel carry the same six fields
 * after the base part.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class NewsContentListParams extends BaseParam {
    public String jsonPath;
    public boolean requestJson;
    public String channelId;
    public int pageNum;
    public int pageSize;
    public int version;

    public NewsContentListParams() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public boolean isRequestJson() {
        return requestJson;
    }

    public void setRequestJson(boolean requestJson) {
        this.requestJson = requestJson;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("jsonPath", jsonPath);
        // The flag is sent as "true" or "false", and the ints as decimal text, so none of these
        // four can be null.
        map.put("requestJson", String.valueOf(requestJson));
        map.put("channelId", channelId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("version", String.valueOf(version));
        // A request without a list file or channel (the 24-hour list) sends neither key.
        map.values().removeIf(java.util.Objects::isNull);
        return map;
    }

    public NewsContentListParams(Parcel in) {
        super(in);
        this.jsonPath = in.readString();
        // The flag is stored as a single byte, 1 for true, so its read must sit between jsonPath
        // and channelId just as in writeToParcel.
        this.requestJson = in.readByte() != 0;
        this.channelId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.version = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.jsonPath);
        dest.writeByte((byte) (this.requestJson ? 1 : 0));
        dest.writeString(this.channelId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        // version is the last field written and must stay last in the Parcel constructor too.
        dest.writeInt(this.version);
    }

    public static final Parcelable.Creator<NewsContentListParams> CREATOR = new Parcelable.Creator<NewsContentListParams>() {
        @Override
        public NewsContentListParams createFromParcel(Parcel in) {
            return new NewsContentListParams(in);
        }

        @Override
        public NewsContentListParams[] newArray(int size) {
            return new NewsContentListParams[size];
        }
    };
}
