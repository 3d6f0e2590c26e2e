/*
 * Response wrapping a list of UnitBean. The list is parcelled after the base response and rebuilt
 * with UnitBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class GetUnitListResponse extends BaseResponse {
    private List<UnitBean> list;

    public GetUnitListResponse() {
    }

    public List<UnitBean> getList() {
        return list;
    }

    /**
     * The base data is read first to match writeToParcel. createTypedArrayList returns null when
     * the written list was null.
     */
    protected GetUnitListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(UnitBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list follows the base part in the parcel, so it must be written after
        // super.writeToParcel.
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<GetUnitListResponse> CREATOR = new Parcelable.Creator<GetUnitListResponse>() {
        @Override
        public GetUnitListResponse createFromParcel(Parcel in) {
            return new GetUnitListResponse(in);
        }

        @Override
        public GetUnitListResponse[] newArray(int size) {
            return new GetUnitListResponse[size];
        }
    };
}
