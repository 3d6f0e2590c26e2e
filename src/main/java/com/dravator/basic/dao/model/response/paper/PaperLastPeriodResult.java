/*
 * Response wrapping a list of LastPeriodBean entries. It parcels the base response first and then
 * the list as a typed list, which is rebuilt element by element through LastPeriodBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class PaperLastPeriodResult extends BaseResponse {
    private List<LastPeriodBean> list;

    public PaperLastPeriodResult() {
    }

    public List<LastPeriodBean> getList() {
        return list;
    }

    protected PaperLastPeriodResult(Parcel in) {
        super(in);
        // writeTypedList records a null list as a count of -1, and createTypedArrayList turns that
        // back into null, so a missing list stays null after the round trip.
        this.list = in.createTypedArrayList(LastPeriodBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<PaperLastPeriodResult> CREATOR = new Parcelable.Creator<PaperLastPeriodResult>() {
        @Override
        public PaperLastPeriodResult createFromParcel(Parcel in) {
            return new PaperLastPeriodResult(in);
        }

        @Override
        public PaperLastPeriodResult[] newArray(int size) {
            return new PaperLastPeriodResult[size];
        }
    };
}
