/*
 * Tree node with an id, a name and child nodes of the same class, passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor use one order: id, then
 * name, then the children list.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

public class StationBean implements Parcelable {
    private String id;
    private String name;
    private java.util.List<StationBean> children;

    public StationBean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public java.util.List<StationBean> getChildren() {
        return children;
    }

    public StationBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Rebuilds the children by recursing through CREATOR for every nested node; a null
        // children list is written as -1 and reads back as null, not as an empty list.
        this.children = in.createTypedArrayList(CREATOR);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.children);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StationBean> CREATOR = new Parcelable.Creator<StationBean>() {
        @Override
        public StationBean createFromParcel(Parcel in) {
            return new StationBean(in);
        }

        @Override
        public StationBean[] newArray(int size) {
            return new StationBean[size];
        }
    };
}
