/*
 * Carries aliAccount and wechatName strings and hasPwd, aliStatus and wechatStatus ints on top of
 * the base response, and parcels them after the base fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PaySetResponse extends BaseResponse {
    /**
     * Public fields with getters but no setters, so the values can be changed directly; the int
     * codes pass through with no range check.
     */
    public String aliAccount;
    public String wechatName;
    public int hasPwd;
    public int aliStatus;
    public int wechatStatus;

    public PaySetResponse() {
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public String getWechatName() {
        return wechatName;
    }

    public int getHasPwd() {
        return hasPwd;
    }

    public int getAliStatus() {
        return aliStatus;
    }

    public int getWechatStatus() {
        return wechatStatus;
    }

    protected PaySetResponse(Parcel in) {
        super(in);
        // The strings come first and then the three ints, exactly as writeToParcel writes them;
        // because the three ints share a type, swapping two reads would silently swap their
        // values.
        this.aliAccount = in.readString();
        this.wechatName = in.readString();
        this.hasPwd = in.readInt();
        this.aliStatus = in.readInt();
        this.wechatStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.aliAccount);
        dest.writeString(this.wechatName);
        dest.writeInt(this.hasPwd);
        dest.writeInt(this.aliStatus);
        dest.writeInt(this.wechatStatus);
    }

    public static final Parcelable.Creator<PaySetResponse> CREATOR = new Parcelable.Creator<PaySetResponse>() {
        @Override
        public PaySetResponse createFromParcel(Parcel in) {
            return new PaySetResponse(in);
        }

        @Override
        public PaySetResponse[] newArray(int size) {
            return new PaySetResponse[size];
        }
    };
}
