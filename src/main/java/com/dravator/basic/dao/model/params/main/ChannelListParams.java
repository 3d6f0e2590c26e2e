/*
 * Extends BaseParam with eight public strings and two booleans describing a channel request,
 * including a code, a json path, a parent id, a source type and cache and sort flags. The fields
 * are public, and most have setters, but only code and pid have getters. getMap sends every field
 * as a string, and the Parcel methods carry them in one fixed order after the base fields, with
 * each boolean written as a byte.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ChannelListParams extends BaseParam {
    public String code;
    public String jsonPath;
    public boolean useCache;
    public String longCode;
    public String pid;
    public boolean useLocalSort;
    public String sourceType;
    public String otherChannel;
    public String otherSite;
    public String id;

    public ChannelListParams() {
    }

    /**
     * Sets only id. Every other string starts null and both flags start false.
     */
    public ChannelListParams(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUseLocalSort(boolean useLocalSort) {
        this.useLocalSort = useLocalSort;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setOtherChannel(String otherChannel) {
        this.otherChannel = otherChannel;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base version runs first, then all ten fields are added, null strings included as
        // null values. The booleans become "true" or "false" through String.valueOf, so a default
        // instance sends "false" for useCache and useLocalSort.
        super.getMap();
        map.put("code", code);
        map.put("jsonPath", jsonPath);
        map.put("useCache", String.valueOf(useCache));
        map.put("longCode", longCode);
        map.put("pid", pid);
        map.put("useLocalSort", String.valueOf(useLocalSort));
        map.put("sourceType", sourceType);
        map.put("otherChannel", otherChannel);
        map.put("otherSite", otherSite);
        map.put("id", id);
        return map;
    }

    /**
     * Reads base fields, then the ten fields in exactly the order writeToParcel writes them.
     * Moving any one line in either method shifts every later field.
     */
    public ChannelListParams(Parcel in) {
        super(in);
        this.code = in.readString();
        this.jsonPath = in.readString();
        // A boolean travels as one byte, 1 for true and 0 for false. Any nonzero byte reads back
        // as true.
        this.useCache = in.readByte() != 0;
        this.longCode = in.readString();
        this.pid = in.readString();
        this.useLocalSort = in.readByte() != 0;
        this.sourceType = in.readString();
        this.otherChannel = in.readString();
        this.otherSite = in.readString();
        this.id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        dest.writeString(this.jsonPath);
        dest.writeByte((byte) (this.useCache ? 1 : 0));
        dest.writeString(this.longCode);
        dest.writeString(this.pid);
        dest.writeByte((byte) (this.useLocalSort ? 1 : 0));
        dest.writeString(this.sourceType);
        dest.writeString(this.otherChannel);
        dest.writeString(this.otherSite);
        dest.writeString(this.id);
    }

    public static final Parcelable.Creator<ChannelListParams> CREATOR = new Parcelable.Creator<ChannelListParams>() {
        @Override
        public ChannelListParams createFromParcel(Parcel in) {
            return new ChannelListParams(in);
        }

        @Override
        public ChannelListParams[] newArray(int size) {
            return new ChannelListParams[size];
        }
    };
}
