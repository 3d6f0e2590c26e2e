/*
 * Tree node holding a name and a list of child nodes of the same class, parcelled as the name
 * followed by the children list.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class AreaBean implements Parcelable {
    private String name;
    private List<AreaBean> childAreaList;

    public AreaBean() {
    }

    public String getName() {
        return name;
    }

    public List<AreaBean> getChildAreaList() {
        return childAreaList;
    }

    public AreaBean(Parcel in) {
        this.name = in.readString();
        // Nested children are rebuilt by recursing through this class's CREATOR, one level per
        // nesting. A null child list comes back as null, so a leaf node may hold null rather than
        // an empty list.
        this.childAreaList = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.childAreaList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AreaBean> CREATOR = new Parcelable.Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel in) {
            return new AreaBean(in);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };
}
