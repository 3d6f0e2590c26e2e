/*
 * Five string parameters, each with a getter and setter. getMap copies all five into the inherited
 * map under their field names, and the Parcel constructor and writeToParcel carry them after the
 * base data.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LiveTopUpParams extends BaseParam {
    public String channel;
    public String userName;
    public String phone;
    public String rechargeSetId;
    public String payType;

    public LiveTopUpParams() {
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRechargeSetId() {
        return rechargeSetId;
    }

    public void setRechargeSetId(String rechargeSetId) {
        this.rechargeSetId = rechargeSetId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("channel", channel);
        map.put("userName", userName);
        map.put("phone", phone);
        map.put("rechargeSetId", rechargeSetId);
        map.put("payType", payType);
        return map;
    }

    /**
     * All five are strings read in the exact order writeToParcel writes them: channel, userName,
     * phone, rechargeSetId, payType. A mismatch would not fail; it would shift values into the
     * wrong fields.
     */
    public LiveTopUpParams(Parcel in) {
        super(in);
        this.channel = in.readString();
        this.userName = in.readString();
        this.phone = in.readString();
        this.rechargeSetId = in.readString();
        this.payType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channel);
        dest.writeString(this.userName);
        dest.writeString(this.phone);
        dest.writeString(this.rechargeSetId);
        dest.writeString(this.payType);
    }

    public static final Parcelable.Creator<LiveTopUpParams> CREATOR = new Parcelable.Creator<LiveTopUpParams>() {
        @Override
        public LiveTopUpParams createFromParcel(Parcel in) {
            return new LiveTopUpParams(in);
        }

        @Override
        public LiveTopUpParams[] newArray(int size) {
            return new LiveTopUpParams[size];
        }
    };
}
