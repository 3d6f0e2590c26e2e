/*
 * A response whose payload is one PrizeListBean, parcelled as a nested Parcelable after the
 * BaseResponse fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PrizeListResponse extends BaseResponse {
    private PrizeListBean data;

    public PrizeListResponse() {
    }

    public PrizeListBean getData() {
        return data;
    }

    protected PrizeListResponse(Parcel in) {
        super(in);
        // readParcelable finds the nested creator through PrizeListBean's class loader. A null
        // data written by writeParcelable reads back as null.
        this.data = in.readParcelable(PrizeListBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also records the class name, which is what lets the read in the
        // constructor locate the right CREATOR.
        dest.writeParcelable(this.data, flags);
    }

    public static final Parcelable.Creator<PrizeListResponse> CREATOR = new Parcelable.Creator<PrizeListResponse>() {
        @Override
        public PrizeListResponse createFromParcel(Parcel in) {
            return new PrizeListResponse(in);
        }

        @Override
        public PrizeListResponse[] newArray(int size) {
            return new PrizeListResponse[size];
        }
    };
}
