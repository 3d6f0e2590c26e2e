/*
 * Holds the parameters of a style-card request: a JSON path, a channel id, an int version, a
 * pullRefresh string and a site code. getMap adds them to the base map, and only version needs
 * converting to text. The Parcel constructor and writeToParcel carry the five fields after the
 * base part in one fixed order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class NewsStyleCardParams extends BaseParam {
    private String styleCardJsonPath;
    private String channelId;
    private int version;
    /**
     * A String, not a boolean, so getMap passes it through as set, and null stays a null value.
     */
    private String pullRefresh;
    private String siteCode;

    public NewsStyleCardParams() {
    }

    public String getStyleCardJsonPath() {
        return styleCardJsonPath;
    }

    public void setStyleCardJsonPath(String styleCardJsonPath) {
        this.styleCardJsonPath = styleCardJsonPath;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setPullRefresh(String pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("styleCardJsonPath", styleCardJsonPath);
        map.put("channelId", channelId);
        // The only converted value, so an unset version is sent as "0". Each null string field
        // above and below is stored as a null value.
        map.put("version", String.valueOf(version));
        map.put("pullRefresh", pullRefresh);
        map.put("siteCode", siteCode);
        return map;
    }

    public NewsStyleCardParams(Parcel in) {
        super(in);
        // The read order (styleCardJsonPath, channelId, version, pullRefresh, siteCode) must match
        // writeToParcel. Only version is read as an int, and all the others are strings.
        this.styleCardJsonPath = in.readString();
        this.channelId = in.readString();
        this.version = in.readInt();
        this.pullRefresh = in.readString();
        this.siteCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.styleCardJsonPath);
        dest.writeString(this.channelId);
        dest.writeInt(this.version);
        dest.writeString(this.pullRefresh);
        dest.writeString(this.siteCode);
    }

    public static final Parcelable.Creator<NewsStyleCardParams> CREATOR = new Parcelable.Creator<NewsStyleCardParams>() {
        @Override
        public NewsStyleCardParams createFromParcel(Parcel in) {
            return new NewsStyleCardParams(in);
        }

        @Override
        public NewsStyleCardParams[] newArray(int size) {
            return new NewsStyleCardParams[size];
        }
    };
}
