/*
 * Response describing one place by introduction text, name, a placeType int and address; all are
 * public fields with matching getters. When parcelled, it appends these four values after the base
 * response's data.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class FieldBean extends BaseResponse {
    public String introduce;
    public String placeName;
    public int placeType;
    public String address;

    public FieldBean() {
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPlaceName() {
        return placeName;
    }

    public int getPlaceType() {
        return placeType;
    }

    public String getAddress() {
        return address;
    }

    /**
     * super(in) must consume the base part first. The reads then follow writeToParcel's order,
     * with the int in third place between Strings.
     */
    protected FieldBean(Parcel in) {
        super(in);
        this.introduce = in.readString();
        this.placeName = in.readString();
        this.placeType = in.readInt();
        this.address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.introduce);
        dest.writeString(this.placeName);
        dest.writeInt(this.placeType);
        dest.writeString(this.address);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<FieldBean> CREATOR = new Parcelable.Creator<FieldBean>() {
        @Override
        public FieldBean createFromParcel(Parcel in) {
            return new FieldBean(in);
        }

        @Override
        public FieldBean[] newArray(int size) {
            return new FieldBean[size];
        }
    };
}
