/*
 * Adds a single int, isReg, to the base response and parcels it after the base fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class IsNeedMergeResult extends BaseResponse {
    private int isReg;

    public IsNeedMergeResult() {
    }

    public int getIsReg() {
        return isReg;
    }

    protected IsNeedMergeResult(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes the base fields before this int; no
        // range is checked, so any int the sender wrote comes back unchanged.
        this.isReg = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isReg);
    }

    public static final Parcelable.Creator<IsNeedMergeResult> CREATOR = new Parcelable.Creator<IsNeedMergeResult>() {
        @Override
        public IsNeedMergeResult createFromParcel(Parcel in) {
            return new IsNeedMergeResult(in);
        }

        @Override
        public IsNeedMergeResult[] newArray(int size) {
            return new IsNeedMergeResult[size];
        }
    };
}
