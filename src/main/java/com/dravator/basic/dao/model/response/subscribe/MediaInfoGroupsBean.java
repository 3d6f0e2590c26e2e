/*
 * Holds code, id and name strings as public fields and makes them Parcelable. The getters only
 * return the fields, so callers can read them either way. The Parcel constructor reads code, id
 * and name in exactly the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfoGroupsBean implements Parcelable {
    public String code;
    public String id;
    public String name;

    public MediaInfoGroupsBean() {
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Any reordering here must be matched in writeToParcel, or id and name would end up in each
     * other's fields.
     */
    public MediaInfoGroupsBean(Parcel in) {
        this.code = in.readString();
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaInfoGroupsBean> CREATOR = new Parcelable.Creator<MediaInfoGroupsBean>() {
        @Override
        public MediaInfoGroupsBean createFromParcel(Parcel in) {
            return new MediaInfoGroupsBean(in);
        }

        @Override
        public MediaInfoGroupsBean[] newArray(int size) {
            return new MediaInfoGroupsBean[size];
        }
    };
}
