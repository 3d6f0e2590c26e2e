/*
 * Parameters that mix strings, ints and a double. getMap turns all six fields into strings of the
 * inherited map, and the Parcel constructor and writeToParcel copy them after the base data in one
 * matching order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class DrawOutParams extends BaseParam {
    public String mediaId;
    public int clientType;
    public int virtualCoin;
    /**
     * A double, so getMap sends Java's double text: 5 becomes "5.0" and 12.5 stays "12.5", not a
     * fixed two-decimal form.
     */
    public double money;
    public String payPlatform;
    public int type;

    public DrawOutParams() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getVirtualCoin() {
        return virtualCoin;
    }

    public void setVirtualCoin(int virtualCoin) {
        this.virtualCoin = virtualCoin;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getPayPlatform() {
        return payPlatform;
    }

    public void setPayPlatform(String payPlatform) {
        this.payPlatform = payPlatform;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("clientType", String.valueOf(clientType));
        map.put("virtualCoin", String.valueOf(virtualCoin));
        map.put("money", String.valueOf(money));
        map.put("payPlatform", payPlatform);
        map.put("type", String.valueOf(type));
        return map;
    }

    /**
     * The sequence string, int, int, double, string, int must match writeToParcel exactly; reading
     * money with readInt or at another position would misalign every later field.
     */
    public DrawOutParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.clientType = in.readInt();
        this.virtualCoin = in.readInt();
        this.money = in.readDouble();
        this.payPlatform = in.readString();
        this.type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeInt(this.clientType);
        dest.writeInt(this.virtualCoin);
        dest.writeDouble(this.money);
        dest.writeString(this.payPlatform);
        dest.writeInt(this.type);
    }

    public static final Parcelable.Creator<DrawOutParams> CREATOR = new Parcelable.Creator<DrawOutParams>() {
        @Override
        public DrawOutParams createFromParcel(Parcel in) {
            return new DrawOutParams(in);
        }

        @Override
        public DrawOutParams[] newArray(int size) {
            return new DrawOutParams[size];
        }
    };
}
