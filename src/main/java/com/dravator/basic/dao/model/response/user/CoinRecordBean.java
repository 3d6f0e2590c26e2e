/*
 * One coin record with an int value, a description, a money amount, a creation time and a coin
 * count, sent through a Parcel and exposed as a MonthRecord. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them: objValue, des, money, createTime,
 * coinNumber.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinRecordBean implements Parcelable, MonthRecord {
    private int objValue;
    private String des;
    private double money;
    private String createTime;
    private int coinNumber;

    public CoinRecordBean() {
    }

    public int getObjValue() {
        return objValue;
    }

    public String getDes() {
        return des;
    }

    public double getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCoinNumber() {
        return coinNumber;
    }

    /**
     * Any change of field order here needs the same change in writeToParcel, since a Parcel is
     * read by position and carries no field names.
     */
    public CoinRecordBean(Parcel in) {
        this.objValue = in.readInt();
        this.des = in.readString();
        this.money = in.readDouble();
        this.createTime = in.readString();
        this.coinNumber = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.objValue);
        dest.writeString(this.des);
        dest.writeDouble(this.money);
        dest.writeString(this.createTime);
        dest.writeInt(this.coinNumber);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CoinRecordBean> CREATOR = new Parcelable.Creator<CoinRecordBean>() {
        @Override
        public CoinRecordBean createFromParcel(Parcel in) {
            return new CoinRecordBean(in);
        }

        @Override
        public CoinRecordBean[] newArray(int size) {
            return new CoinRecordBean[size];
        }
    };
}
