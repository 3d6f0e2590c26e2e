package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AccountDetailResponse extends BaseResponse {
    public int ratio;
    public int moneyRatio;
    public double balanceCoin;
    public double balance;
    public String coinOut;
    public String coinToCashOut;
    public String cashOut;
    public String coin;
    public String money;

    public AccountDetailResponse() {
    }

    public int getRatio() {
        return ratio;
    }

    public int getMoneyRatio() {
        return moneyRatio;
    }

    public double getBalanceCoin() {
        return balanceCoin;
    }

    public double getBalance() {
        return balance;
    }

    public String getCoinOut() {
        return coinOut;
    }

    public String getCoinToCashOut() {
        return coinToCashOut;
    }

    public String getCashOut() {
        return cashOut;
    }

    public String getCoin() {
        return coin;
    }

    public String getMoney() {
        return money;
    }

    protected AccountDetailResponse(Parcel in) {
        super(in);
        this.ratio = in.readInt();
        this.moneyRatio = in.readInt();
        this.balanceCoin = in.readDouble();
        this.balance = in.readDouble();
        this.coinOut = in.readString();
        this.coinToCashOut = in.readString();
        this.cashOut = in.readString();
        this.coin = in.readString();
        this.money = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.ratio);
        dest.writeInt(this.moneyRatio);
        dest.writeDouble(this.balanceCoin);
        dest.writeDouble(this.balance);
        dest.writeString(this.coinOut);
        dest.writeString(this.coinToCashOut);
        dest.writeString(this.cashOut);
        dest.writeString(this.coin);
        dest.writeString(this.money);
    }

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
