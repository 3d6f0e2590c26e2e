/*
 * Holds ten order-check fields, three ints and seven strings, set by assigning public fields.
 * getMap turns the ints into decimal text and adds every field under its own name after the base
 * entries. writeToParcel and the Parcel constructor move the fields in one order that mixes
 * writeInt and writeString calls.
 */
package com.dravator.basic.dao.model.params.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ECardCheckOrderParam extends BaseParam {
    /**
     * cardType, inputMoney and txnAmt are ints that default to 0, so an unset one still reaches
     * the map as "0" rather than being left out.
     */
    public int cardType;
    public String cardCode;
    public String txnNo;
    public String payinfo;
    public String deviceId;
    public String deviceType;
    public String accId;
    public int inputMoney;
    public String couponId;
    public int txnAmt;

    public ECardCheckOrderParam() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // For example, cardType 2, inputMoney 500 and txnAmt 480 become "2", "500" and "480". A
        // null string field such as couponId is put as a null value.
        map.put("cardType", String.valueOf(cardType));
        map.put("cardCode", cardCode);
        map.put("txnNo", txnNo);
        map.put("payinfo", payinfo);
        map.put("deviceId", deviceId);
        map.put("deviceType", deviceType);
        map.put("accId", accId);
        map.put("inputMoney", String.valueOf(inputMoney));
        map.put("couponId", couponId);
        map.put("txnAmt", String.valueOf(txnAmt));
        return map;
    }

    /**
     * The read order must match writeToParcel type by type. Reading a string where an int was
     * written misaligns everything after it.
     */
    public ECardCheckOrderParam(Parcel in) {
        super(in);
        this.cardType = in.readInt();
        this.cardCode = in.readString();
        this.txnNo = in.readString();
        this.payinfo = in.readString();
        this.deviceId = in.readString();
        this.deviceType = in.readString();
        this.accId = in.readString();
        this.inputMoney = in.readInt();
        this.couponId = in.readString();
        this.txnAmt = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.cardType);
        dest.writeString(this.cardCode);
        dest.writeString(this.txnNo);
        dest.writeString(this.payinfo);
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceType);
        dest.writeString(this.accId);
        dest.writeInt(this.inputMoney);
        dest.writeString(this.couponId);
        dest.writeInt(this.txnAmt);
    }

    /**
     * The creator Android uses to rebuild this object from a Parcel.
     */
    public static final Parcelable.Creator<ECardCheckOrderParam> CREATOR = new Parcelable.Creator<ECardCheckOrderParam>() {
        @Override
        public ECardCheckOrderParam createFromParcel(Parcel in) {
            return new ECardCheckOrderParam(in);
        }

        @Override
        public ECardCheckOrderParam[] newArray(int size) {
            return new ECardCheckOrderParam[size];
        }
    };
}
