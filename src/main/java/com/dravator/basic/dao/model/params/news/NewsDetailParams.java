/*
 * Holds the parameters of a detail request: a skip type, an id and a content type. getMap sends
 * all three as strings on top of the base map, and the parcel code carries them after the base
 * part in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class NewsDetailParams extends BaseParam {
    /**
     * Has a getter but no setter, so it is set only through the public field or from a parcel.
     * Otherwise it stays 0 and is sent as "0".
     */
    public int skipType;
    public String id;
    public int contentType;

    public NewsDetailParams() {
    }

    public int getSkipType() {
        return skipType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The ints become decimal text, and a null id is stored as a null value.
        map.put("skipType", String.valueOf(skipType));
        map.put("id", id);
        map.put("contentType", String.valueOf(contentType));
        return map;
    }

    public NewsDetailParams(Parcel in) {
        super(in);
        // The order skipType, id, contentType must match writeToParcel.
        this.skipType = in.readInt();
        this.id = in.readString();
        this.contentType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.skipType);
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
    }

    public static final Parcelable.Creator<NewsDetailParams> CREATOR = new Parcelable.Creator<NewsDetailParams>() {
        @Override
        public NewsDetailParams createFromParcel(Parcel in) {
            return new NewsDetailParams(in);
        }

        @Override
        public NewsDetailParams[] newArray(int size) {
            return new NewsDetailParams[size];
        }
    };
}
