/*
 * Response carrying comments, a resource type code, and the user's name and phone; the fields are
 * public and also have getters. It parcels the base response first and then its four fields, and
 * the Parcel constructor must read them back in that same order.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ActResBean extends BaseResponse {
    public String comments;
    public int resourceType;
    public String userName;
    public String userPhone;

    public ActResBean() {
    }

    public String getComments() {
        return comments;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /**
     * The int resourceType sits between Strings, so changing a read or write on one side alone
     * misaligns every later field.
     */
    protected ActResBean(Parcel in) {
        super(in);
        this.comments = in.readString();
        this.resourceType = in.readInt();
        this.userName = in.readString();
        this.userPhone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.comments);
        dest.writeInt(this.resourceType);
        dest.writeString(this.userName);
        dest.writeString(this.userPhone);
    }

    public static final Parcelable.Creator<ActResBean> CREATOR = new Parcelable.Creator<ActResBean>() {
        @Override
        public ActResBean createFromParcel(Parcel in) {
            return new ActResBean(in);
        }

        @Override
        public ActResBean[] newArray(int size) {
            return new ActResBean[size];
        }
    };
}
