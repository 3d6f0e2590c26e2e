/*
 * Describes one recharge preset: an id, a price, a coin amount and a select flag. It travels
 * between Android components as a Parcelable, with the constructor reading the fields in
 * writeToParcel's order.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargePresetBean implements Parcelable {
    /**
     * The selection state has a setter but no getter, so it can be read only as the public field.
     * It is parcelled too, so a preset that is passed on stays selected.
     */
    public boolean select;
    public String id;
    /** What the preset costs, in yuan. */
    public String price;
    /** The coins it credits. */
    public int coin;

    public RechargePresetBean() {
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public int getCoin() {
        return coin;
    }

    public RechargePresetBean(Parcel in) {
        // The flag travels as one byte written as 1 or 0, and any non-zero byte reads as true.
        this.select = in.readByte() != 0;
        this.id = in.readString();
        this.price = in.readString();
        this.coin = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.select ? 1 : 0));
        dest.writeString(this.id);
        dest.writeString(this.price);
        dest.writeInt(this.coin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RechargePresetBean> CREATOR = new Parcelable.Creator<RechargePresetBean>() {
        @Override
        public RechargePresetBean createFromParcel(Parcel in) {
            return new RechargePresetBean(in);
        }

        @Override
        public RechargePresetBean[] newArray(int size) {
            return new RechargePresetBean[size];
        }
    };
}
