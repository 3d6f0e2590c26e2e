/*
 * Describes one entry with id, name, description and logo strings, plus two int flags, isSubscribe
 * and isVipAuthentication. Only isSubscribe has a setter, so it is the one field callers can
 * change after loading. The class is both Parcelable and Serializable, so it can travel either as
 * a Parcel or through Java serialization.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class SubscribeBean implements Parcelable, Serializable {
    private int isSubscribe;
    private String id;
    private String name;
    private String description;
    private int isVipAuthentication;
    private String logo;

    public SubscribeBean() {
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    /**
     * The only mutator; the new value is also carried by the next writeToParcel.
     */
    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Ints and strings are read in the same interleaved order writeToParcel writes them. Reading
     * both ints first would misalign every later field.
     */
    public SubscribeBean(Parcel in) {
        this.isSubscribe = in.readInt();
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.isVipAuthentication = in.readInt();
        this.logo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isSubscribe);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.isVipAuthentication);
        dest.writeString(this.logo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SubscribeBean> CREATOR = new Parcelable.Creator<SubscribeBean>() {
        @Override
        public SubscribeBean createFromParcel(Parcel in) {
            return new SubscribeBean(in);
        }

        @Override
        public SubscribeBean[] newArray(int size) {
            return new SubscribeBean[size];
        }
    };
}
