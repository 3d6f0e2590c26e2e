/*
 * Describes one service through six strings and an int type, and serves as an IconNameItem whose
 * name is the service name. It is parcelled in one fixed field order and can also go through Java
 * serialization. ServiceGroupBean and ServiceNoChildResult rebuild lists of it through CREATOR.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import channel.IconNameItem;
import java.io.Serializable;

public class ServiceBean implements IconNameItem, Parcelable, Serializable {
    private String servicename;
    private String icon;
    private String id;
    private String mCoverImg_s;
    private String description;
    private int type;
    private String url;

    public ServiceBean() {
    }

    /**
     * Sets only the name; the other strings stay null and type stays 0. Such an instance still
     * parcels, since null strings are written and read back as null.
     */
    public ServiceBean(String servicename) {
        this.servicename = servicename;
    }

    public String getServicename() {
        return servicename;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /** The name a list or search shows: the service name. */
    @Override
    public String getName() {
        return servicename;
    }

    /**
     * Order must match writeToParcel: type is the only int and sits sixth, between description and
     * url.
     */
    public ServiceBean(Parcel in) {
        this.servicename = in.readString();
        this.icon = in.readString();
        this.id = in.readString();
        this.mCoverImg_s = in.readString();
        this.description = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.servicename);
        dest.writeString(this.icon);
        dest.writeString(this.id);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.description);
        dest.writeInt(this.type);
        dest.writeString(this.url);
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written.
        return 0;
    }

    public static final Parcelable.Creator<ServiceBean> CREATOR = new Parcelable.Creator<ServiceBean>() {
        @Override
        public ServiceBean createFromParcel(Parcel in) {
            return new ServiceBean(in);
        }

        @Override
        public ServiceBean[] newArray(int size) {
            return new ServiceBean[size];
        }
    };
}
