/*
 * Gathers the fields for a carousel request: channel code and id, site code, a JSON path, an int
 * version and a pullRefresh flag kept as a string. getMap adds all six after the base call, and
 * only version needs conversion to text. The Parcel constructor and writeToParcel handle the
 * fields in one shared order after the base fields.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class CarouseListParams extends BaseParam {
    private String channelCode;
    private String siteCode;
    private String carouselJsonPath;
    private String channelId;
    /**
     * Defaults to 0, which getMap sends as "0" when setVersion is never called.
     */
    private int version;
    /**
     * Kept as a string, so getMap passes it through without conversion.
     */
    private String pullRefresh;

    public CarouseListParams() {
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getCarouselJsonPath() {
        return carouselJsonPath;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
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

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("channelCode", channelCode);
        map.put("siteCode", siteCode);
        map.put("carouselJsonPath", carouselJsonPath);
        map.put("channelId", channelId);
        map.put("version", String.valueOf(version));
        map.put("pullRefresh", pullRefresh);
        return map;
    }

    public CarouseListParams(Parcel in) {
        super(in);
        // Reads follow writeToParcel exactly: four strings, the version int, then pullRefresh. A
        // new field must be added at the same place on both sides.
        this.channelCode = in.readString();
        this.siteCode = in.readString();
        this.carouselJsonPath = in.readString();
        this.channelId = in.readString();
        // Reading this int anywhere but fifth would take bytes from a string slot and corrupt the
        // fields after it.
        this.version = in.readInt();
        this.pullRefresh = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelCode);
        dest.writeString(this.siteCode);
        dest.writeString(this.carouselJsonPath);
        dest.writeString(this.channelId);
        dest.writeInt(this.version);
        dest.writeString(this.pullRefresh);
    }

    public static final Parcelable.Creator<CarouseListParams> CREATOR = new Parcelable.Creator<CarouseListParams>() {
        @Override
        public CarouseListParams createFromParcel(Parcel in) {
            return new CarouseListParams(in);
        }

        @Override
        public CarouseListParams[] newArray(int size) {
            return new CarouseListParams[size];
        }
    };
}
