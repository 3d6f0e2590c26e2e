/*
 * Models one node in a tree of channels, where each channel has a name, an id and a type, and its
 * children are channels of the same class. Parcelling recurses through the children list using
 * this class's own CREATOR.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A channel of the leaders page; a channel with children opens as a page of its sub-channels.
 */
public class LeaderChannelBean implements Parcelable {
    private String name;
    private String id;
    private List<LeaderChannelBean> children;
    private int type;

    public LeaderChannelBean() {
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public List<LeaderChannelBean> getChildren() {
        return children;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns false for both a null list and an empty list, so callers need no separate null
     * check.
     */
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    public LeaderChannelBean(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        // Recursion stops at any node whose children were written as null or empty, and this
        // typed-list read mirrors the writeTypedList call in writeToParcel.
        this.children = in.createTypedArrayList(LeaderChannelBean.CREATOR);
        this.type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeTypedList(this.children);
        // type is written after the children, so the whole subtree sits between id and type in the
        // parcel.
        dest.writeInt(this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LeaderChannelBean> CREATOR = new Parcelable.Creator<LeaderChannelBean>() {
        @Override
        public LeaderChannelBean createFromParcel(Parcel in) {
            return new LeaderChannelBean(in);
        }

        @Override
        public LeaderChannelBean[] newArray(int size) {
            return new LeaderChannelBean[size];
        }
    };
}
