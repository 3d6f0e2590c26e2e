/*
 * Response type that adds no fields of its own, so its parcel layout is exactly the base
 * response's. Both the Parcel constructor and writeToParcel simply delegate to the base class.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class TimeStampResult extends BaseResponse {
    public TimeStampResult() {
    }

    protected TimeStampResult(Parcel in) {
        super(in);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<TimeStampResult> CREATOR = new Parcelable.Creator<TimeStampResult>() {
        @Override
        public TimeStampResult createFromParcel(Parcel in) {
            return new TimeStampResult(in);
        }

        @Override
        public TimeStampResult[] newArray(int size) {
            return new TimeStampResult[size];
        }
    };
}
