/*
 * Carries the list of recharge presets on top of BaseResponse's own fields and parcels both, base
 * first. Outside code reaches the protected Parcel constructor through CREATOR.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class RechargePresetResponse extends BaseResponse {
    private List<RechargePresetBean> list;

    public RechargePresetResponse() {
    }

    public List<RechargePresetBean> getList() {
        return list;
    }

    protected RechargePresetResponse(Parcel in) {
        super(in);
        // This read must follow super(in), because writeToParcel writes the list after the base
        // fields. A null list round-trips as null, not as an empty list.
        this.list = in.createTypedArrayList(RechargePresetBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<RechargePresetResponse> CREATOR = new Parcelable.Creator<RechargePresetResponse>() {
        @Override
        public RechargePresetResponse createFromParcel(Parcel in) {
            return new RechargePresetResponse(in);
        }

        @Override
        public RechargePresetResponse[] newArray(int size) {
            return new RechargePresetResponse[size];
        }
    };
}
