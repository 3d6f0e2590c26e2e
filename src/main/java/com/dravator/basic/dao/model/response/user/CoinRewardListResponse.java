/*
 * One page of coin rewards plus a flag for a further page, placed after the base response fields
 * when parcelled. The Parcel constructor reads the base fields, the list through
 * CoinRewardBean.CREATOR, then the flag, in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CoinRewardListResponse extends BaseResponse {
    public List<CoinRewardBean> list;
    public boolean isNextPage;

    public CoinRewardListResponse() {
    }

    public List<CoinRewardBean> getList() {
        return list;
    }

    public boolean isNextPage() {
        return isNextPage;
    }

    protected CoinRewardListResponse(Parcel in) {
        super(in);
        // A null list goes out as -1 and reads back as null.
        this.list = in.createTypedArrayList(CoinRewardBean.CREATOR);
        // A byte of 1 or 0 stands for the flag, and any non-zero byte reads back as true.
        this.isNextPage = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeByte((byte) (this.isNextPage ? 1 : 0));
    }

    public static final Parcelable.Creator<CoinRewardListResponse> CREATOR = new Parcelable.Creator<CoinRewardListResponse>() {
        @Override
        public CoinRewardListResponse createFromParcel(Parcel in) {
            return new CoinRewardListResponse(in);
        }

        @Override
        public CoinRewardListResponse[] newArray(int size) {
            return new CoinRewardListResponse[size];
        }
    };
}
