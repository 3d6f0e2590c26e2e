/*
 * Holds one withdrawal that can be passed in a Parcel and read as a MonthRecord. The Parcel
 * constructor and writeToParcel handle money, virtualCoin, payPlatform, statusStr and createTime
 * in the same order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One withdrawal of the media account: the amount (coins or yuan), where it was paid out, its
 * state and when it was asked for.
 */
public class DrawListBean implements Parcelable, MonthRecord {
    public double money;
    public int virtualCoin;
    public String payPlatform;
    public String statusStr;
    public String createTime;

    public DrawListBean() {
    }

    /**
     * The only getter; the other fields are public and are read directly.
     */
    @Override
    public String getCreateTime() {
        return createTime;
    }

    /**
     * Protected, yet CREATOR can call it because the anonymous class is nested in this one.
     */
    protected DrawListBean(Parcel in) {
        money = in.readDouble();
        virtualCoin = in.readInt();
        payPlatform = in.readString();
        statusStr = in.readString();
        createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(money);
        dest.writeInt(virtualCoin);
        dest.writeString(payPlatform);
        dest.writeString(statusStr);
        dest.writeString(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator resolves to Parcelable.Creator through the implemented interface, so it needs no
     * import of its own.
     */
    public static final Creator<DrawListBean> CREATOR = new Creator<DrawListBean>() {
        @Override
        public DrawListBean createFromParcel(Parcel in) {
            return new DrawListBean(in);
        }

        @Override
        public DrawListBean[] newArray(int size) {
            return new DrawListBean[size];
        }
    };
}
