/*
 * Holds a paged request for the contents of one style card: channel id, card id, card type, page
 * number and page size. Callers fill it through the setters. getMap adds the values as strings on
 * top of the base map. The Parcel constructor and writeToParcel move the same five fields after
 * the base part, in matching order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class StyleCardContentsParams extends BaseParam {
    private String channelId;
    private String styleCardId;
    private int styleCardType;
    private int pageNum;
    private int pageSize;

    public StyleCardContentsParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
    }

    public void setStyleCardType(int styleCardType) {
        this.styleCardType = styleCardType;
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
        map.put("channelId", channelId);
        map.put("styleCardId", styleCardId);
        // The three ints become decimal text, for example type 3 is sent as "3", and any that were
        // never set are sent as "0". Null channelId or styleCardId values are stored as null.
        map.put("styleCardType", String.valueOf(styleCardType));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public StyleCardContentsParams(Parcel in) {
        super(in);
        // The order is two strings then three ints (channelId, styleCardId, styleCardType,
        // pageNum, pageSize). It must match writeToParcel, or every later value shifts.
        this.channelId = in.readString();
        this.styleCardId = in.readString();
        this.styleCardType = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.styleCardId);
        dest.writeInt(this.styleCardType);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public static final Parcelable.Creator<StyleCardContentsParams> CREATOR = new Parcelable.Creator<StyleCardContentsParams>() {
        @Override
        public StyleCardContentsParams createFromParcel(Parcel in) {
            return new StyleCardContentsParams(in);
        }

        @Override
        public StyleCardContentsParams[] newArray(int size) {
            return new StyleCardContentsParams[size];
        }
    };
}
