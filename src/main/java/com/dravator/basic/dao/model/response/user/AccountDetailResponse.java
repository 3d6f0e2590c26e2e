/*
 * Extends BaseResponse with account figures: ratio and moneyRatio ints, three more int counts and
 * four double amounts, parcelled after the parent's data. All nine fields are public and have only
 * getters. The class only stores these values and computes nothing from them.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AccountDetailResponse extends BaseResponse {
    public int ratio;
    public int moneyRatio;
    public int balanceCoin;
    public double balance;
    public int coinOut;
    public double coinToCashOut;
    public double cashOut;
    public int coin;
    public double money;

    public AccountDetailResponse() {
    }

    public int getRatio() {
        return ratio;
    }

    public int getMoneyRatio() {
        return moneyRatio;
    }

    public int getBalanceCoin() {
        return balanceCoin;
    }

    public double getBalance() {
        return balance;
    }

    public int getCoinOut() {
        return coinOut;
    }

    public double getCoinToCashOut() {
        return coinToCashOut;
    }

    public double getCashOut() {
        return cashOut;
    }

    public int getCoin() {
        return coin;
    }

    public double getMoney() {
        return money;
    }

    /**
     * After super(in), ints and doubles are read in writeToParcel's interleaved order. A double
     * takes eight bytes and an int four, so swapping one readInt with one readDouble would misread
     * every value after it.
     */
    protected AccountDetailResponse(Parcel in) {
        super(in);
        this.ratio = in.readInt();
        this.moneyRatio = in.readInt();
        this.balanceCoin = in.readInt();
        this.balance = in.readDouble();
        this.coinOut = in.readInt();
        this.coinToCashOut = in.readDouble();
        this.cashOut = in.readDouble();
        this.coin = in.readInt();
        this.money = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first, because the Parcel constructor reads the parent's fields before ratio.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.ratio);
        dest.writeInt(this.moneyRatio);
        dest.writeInt(this.balanceCoin);
        dest.writeDouble(this.balance);
        dest.writeInt(this.coinOut);
        dest.writeDouble(this.coinToCashOut);
        dest.writeDouble(this.cashOut);
        dest.writeInt(this.coin);
        dest.writeDouble(this.money);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AccountDetailResponse> CREATOR = new Parcelable.Creator<AccountDetailResponse>() {
        @Override
        public AccountDetailResponse createFromParcel(Parcel in) {
            return new AccountDetailResponse(in);
        }

        @Override
        public AccountDetailResponse[] newArray(int size) {
            return new AccountDetailResponse[size];
        }
    };
}
