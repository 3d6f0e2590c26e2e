/*
 * Describes one leader by name, administrative level, two icon references and an id, and supports
 * both Parcel transfer and Java serialization. The Parcel constructor and writeToParcel handle the
 * five strings in the same order, while standard Java serialization covers the fields through
 * Serializable.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class LeaderBean implements Parcelable, Serializable {
    private String leaderName;
    private String administrativeLevel;
    private String leaderIcon;
    private String leaderListIcon;
    private String id;

    public LeaderBean() {
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getAdministrativeLevel() {
        return administrativeLevel;
    }

    public String getLeaderIcon() {
        return leaderIcon;
    }

    public String getLeaderListIcon() {
        return leaderListIcon;
    }

    public String getId() {
        return id;
    }

    /**
     * This is the only setter, so id is the one field that code can change after construction.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * The order is name, level, icon, list icon and then id, and it must stay identical to the
     * order in writeToParcel.
     */
    public LeaderBean(Parcel in) {
        this.leaderName = in.readString();
        this.administrativeLevel = in.readString();
        this.leaderIcon = in.readString();
        this.leaderListIcon = in.readString();
        this.id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.leaderName);
        dest.writeString(this.administrativeLevel);
        dest.writeString(this.leaderIcon);
        dest.writeString(this.leaderListIcon);
        dest.writeString(this.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * LeaderListResult passes this same creator to createTypedArrayList to rebuild its list.
     */
    public static final Parcelable.Creator<LeaderBean> CREATOR = new Parcelable.Creator<LeaderBean>() {
        @Override
        public LeaderBean createFromParcel(Parcel in) {
            return new LeaderBean(in);
        }

        @Override
        public LeaderBean[] newArray(int size) {
            return new LeaderBean[size];
        }
    };
}
