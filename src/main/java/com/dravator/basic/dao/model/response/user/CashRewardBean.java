/*
 * One cash reward record with the user name, reward type text, creation time and amount, sent
 * through a Parcel and exposed as a MonthRecord through getCreateTime. writeToParcel and the
 * Parcel constructor handle the four fields in the same order: userName, cashTypeStr, createTime,
 * money.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CashRewardBean implements Parcelable, MonthRecord {
    private String userName;
    private String cashTypeStr;
    private String createTime;
    private double money;

    public CashRewardBean() {
    }

    public String getUserName() {
        return userName;
    }

    public String getCashTypeStr() {
        return cashTypeStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getMoney() {
        return money;
    }

    /**
     * Public, so callers other than CREATOR can rebuild a record; reordering any read here without
     * the matching write shifts every later field.
     */
    public CashRewardBean(Parcel in) {
        this.userName = in.readString();
        this.cashTypeStr = in.readString();
        this.createTime = in.readString();
        this.money = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.cashTypeStr);
        dest.writeString(this.createTime);
        dest.writeDouble(this.money);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CashRewardBean> CREATOR = new Parcelable.Creator<CashRewardBean>() {
        @Override
        public CashRewardBean createFromParcel(Parcel in) {
            return new CashRewardBean(in);
        }

        @Override
        public CashRewardBean[] newArray(int size) {
            return new CashRewardBean[size];
        }
    };
}
