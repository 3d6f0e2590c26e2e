package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CoinRewardListResponse extends BaseResponse {
    public List<String> list;
    public boolean isNextPage;

    public CoinRewardListResponse() {
    }

    public List<String> getList() {
        return list;
    }

    public boolean isNextPage() {
        return isNextPage;
    }

    protected CoinRewardListResponse(Parcel in) {
        super(in);
        this.list = in.createStringArrayList();
        this.isNextPage = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.list);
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
