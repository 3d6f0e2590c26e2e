/*
 * One page of coin records plus a flag for a further page, placed after the base response fields.
 * Reading takes the base fields, then the typed list through CoinRecordBean.CREATOR, then the
 * flag, the same order writeToParcel uses.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CoinRecordListResponse extends BaseResponse {
    public List<CoinRecordBean> list;
    public boolean isNextPage;

    public CoinRecordListResponse() {
    }

    public List<CoinRecordBean> getList() {
        return list;
    }

    public boolean isNextPage() {
        return isNextPage;
    }

    protected CoinRecordListResponse(Parcel in) {
        super(in);
        // A null list is written as -1 and comes back as null, not as an empty list.
        this.list = in.createTypedArrayList(CoinRecordBean.CREATOR);
        // The flag is stored as a byte, 1 or 0, and any non-zero byte reads back as true.
        this.isNextPage = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeByte((byte) (this.isNextPage ? 1 : 0));
    }

    public static final Parcelable.Creator<CoinRecordListResponse> CREATOR = new Parcelable.Creator<CoinRecordListResponse>() {
        @Override
        public CoinRecordListResponse createFromParcel(Parcel in) {
            return new CoinRecordListResponse(in);
        }

        @Override
        public CoinRecordListResponse[] newArray(int size) {
            return new CoinRecordListResponse[size];
        }
    };
}
