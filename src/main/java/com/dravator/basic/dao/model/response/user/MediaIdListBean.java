/*
 * One media entry with a logo, mediaId, an int select value and a name, passed through a Parcel.
 * Setters exist for mediaId, select and name but not for logo, which this class sets only from a
 * Parcel.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaIdListBean implements Parcelable {
    private String logo;
    private String mediaId;
    private int select;
    private String name;

    public MediaIdListBean() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads mediaId, select, name, logo; this differs from the field declaration order but matches
     * writeToParcel, and only the Parcel order matters here.
     */
    public MediaIdListBean(Parcel in) {
        this.mediaId = in.readString();
        this.select = in.readInt();
        this.name = in.readString();
        this.logo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mediaId);
        dest.writeInt(this.select);
        dest.writeString(this.name);
        dest.writeString(this.logo);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaIdListBean> CREATOR = new Parcelable.Creator<MediaIdListBean>() {
        @Override
        public MediaIdListBean createFromParcel(Parcel in) {
            return new MediaIdListBean(in);
        }

        @Override
        public MediaIdListBean[] newArray(int size) {
            return new MediaIdListBean[size];
        }
    };

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getSelect() {
        return select;
    }
}
