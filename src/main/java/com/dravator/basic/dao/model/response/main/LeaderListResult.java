/*
 * Adds a list of LeaderBean entries to the base response and parcels that list after the base
 * fields.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class LeaderListResult extends BaseResponse {
    private List<LeaderBean> list;

    public LeaderListResult() {
    }

    public List<LeaderBean> getList() {
        return list;
    }

    protected LeaderListResult(Parcel in) {
        // The base fields are consumed first, and then LeaderBean.CREATOR rebuilds the list one
        // element at a time.
        super(in);
        this.list = in.createTypedArrayList(LeaderBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This must stay the last write so that it lines up with the last read in the Parcel
        // constructor.
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<LeaderListResult> CREATOR = new Parcelable.Creator<LeaderListResult>() {
        @Override
        public LeaderListResult createFromParcel(Parcel in) {
            return new LeaderListResult(in);
        }

        @Override
        public LeaderListResult[] newArray(int size) {
            return new LeaderListResult[size];
        }
    };
}
