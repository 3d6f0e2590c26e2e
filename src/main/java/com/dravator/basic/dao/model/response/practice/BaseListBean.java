/*
 * Describes one base entry by name, image path, an isHaveReservation int, id and maxNum. It is a
 * Parcelable whose fields are public and also have getters.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseListBean implements Parcelable {
    public String baseName;
    public String imgPath;
    public int isHaveReservation;
    public String id;
    public int maxNum;

    public BaseListBean() {
    }

    public String getBaseName() {
        return baseName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getIsHaveReservation() {
        return isHaveReservation;
    }

    public String getId() {
        return id;
    }

    public int getMaxNum() {
        return maxNum;
    }

    /**
     * Reads String, String, int, String, int, mirroring writeToParcel. Both methods must keep this
     * interleaving of types in step.
     */
    public BaseListBean(Parcel in) {
        this.baseName = in.readString();
        this.imgPath = in.readString();
        this.isHaveReservation = in.readInt();
        this.id = in.readString();
        this.maxNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.baseName);
        dest.writeString(this.imgPath);
        dest.writeInt(this.isHaveReservation);
        dest.writeString(this.id);
        dest.writeInt(this.maxNum);
    }

    /**
     * 0 means no file descriptors are among the parcelled values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the framework rebuild instances and arrays of this type from a Parcel.
     */
    public static final Parcelable.Creator<BaseListBean> CREATOR = new Parcelable.Creator<BaseListBean>() {
        @Override
        public BaseListBean createFromParcel(Parcel in) {
            return new BaseListBean(in);
        }

        @Override
        public BaseListBean[] newArray(int size) {
            return new BaseListBean[size];
        }
    };
}
