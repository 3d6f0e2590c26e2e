/*
 * Holds one advert picture as a URL and a ratio string. It is Parcelable, and AdvertBean's picList
 * uses its CREATOR; it is also Serializable.
 */
package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class AdvertFileBean implements Parcelable, Serializable {
    private String url;
    private String ratio;

    public AdvertFileBean() {
    }

    public String getUrl() {
        return url;
    }

    public String getRatio() {
        return ratio;
    }

    /**
     * Reads url then ratio, the order writeToParcel writes them. Since both are strings, a swap on
     * one side would exchange the values without failing.
     */
    public AdvertFileBean(Parcel in) {
        this.url = in.readString();
        this.ratio = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.ratio);
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AdvertFileBean> CREATOR = new Parcelable.Creator<AdvertFileBean>() {
        @Override
        public AdvertFileBean createFromParcel(Parcel in) {
            return new AdvertFileBean(in);
        }

        @Override
        public AdvertFileBean[] newArray(int size) {
            return new AdvertFileBean[size];
        }
    };
}
