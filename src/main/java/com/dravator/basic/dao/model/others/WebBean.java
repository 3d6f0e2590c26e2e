/*
 * Carries a web page's url, an int type code and a title, and lets them pass between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the fields in
 * the same order (url, then type, then title). CREATOR rebuilds each instance through that
 * constructor.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a web page screen opens: the page type, its title and its url.
 */
public class WebBean implements Parcelable {
    public String url;
    public int type;
    public String title;

    public WebBean() {
    }

    public WebBean(int type, String title, String url) {
        this.type = type;
        this.title = title;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Swapping two reads would put the
     * title into url, or misread the int.
     */
    public WebBean(Parcel in) {
        this.url = in.readString();
        this.type = in.readInt();
        this.title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.type);
        dest.writeString(this.title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WebBean> CREATOR = new Parcelable.Creator<WebBean>() {
        @Override
        public WebBean createFromParcel(Parcel in) {
            return new WebBean(in);
        }

        @Override
        public WebBean[] newArray(int size) {
            return new WebBean[size];
        }
    };
}
