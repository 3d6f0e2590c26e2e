/*
 * Holds one channel entry (type, service code, name, id and link URL) with public fields and
 * getters, and is both Parcelable and Serializable. The Parcel constructor reads the int type
 * first and then the four strings, matching writeToParcel. MediaBean uses this class's CREATOR to
 * rebuild its categoryList.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class MediaChannelBean implements Parcelable, Serializable {
    public int type;
    public String serviceCode;
    public String name;
    public String id;
    public String linkUrl;

    public MediaChannelBean() {
    }

    public int getType() {
        return type;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * The read order must match writeToParcel field for field; a null string written on one side
     * reads back as null.
     */
    public MediaChannelBean(Parcel in) {
        this.type = in.readInt();
        this.serviceCode = in.readString();
        this.name = in.readString();
        this.id = in.readString();
        this.linkUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.serviceCode);
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.linkUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaChannelBean> CREATOR = new Parcelable.Creator<MediaChannelBean>() {
        @Override
        public MediaChannelBean createFromParcel(Parcel in) {
            return new MediaChannelBean(in);
        }

        @Override
        public MediaChannelBean[] newArray(int size) {
            return new MediaChannelBean[size];
        }
    };
}
