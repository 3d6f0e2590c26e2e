/*
 * One page of cash reward records plus whether a further page exists, stacked on the base
 * response. The Parcel constructor reads the base fields, then the list, then the flag, mirroring
 * writeToParcel.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CashRewardListResponse extends BaseResponse {
    /**
     * Both fields are public as well as behind getters, so callers can change the list or the flag
     * directly.
     */
    public List<CashRewardBean> list;
    public boolean isNextPage;

    public CashRewardListResponse() {
    }

    public List<CashRewardBean> getList() {
        return list;
    }

    public boolean isNextPage() {
        return isNextPage;
    }

    protected CashRewardListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(CashRewardBean.CREATOR);
        // The boolean travels as a byte, written 1 for true and 0 for false, so any non-zero byte
        // reads back as true.
        this.isNextPage = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeByte((byte) (this.isNextPage ? 1 : 0));
    }

    public static final Parcelable.Creator<CashRewardListResponse> CREATOR = new Parcelable.Creator<CashRewardListResponse>() {
        @Override
        public CashRewardListResponse createFromParcel(Parcel in) {
            return new CashRewardListResponse(in);
        }

        @Override
        public CashRewardListResponse[] newArray(int size) {
            return new CashRewardListResponse[size];
        }
    };
}
