/*
 * Has no fields of its own; the map comes unchanged from the base class, and the Parcel methods
 * only pass through to it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;

public class ExamParams extends BaseParam {
    public ExamParams() {
    }

    public ExamParams(Parcel in) {
        super(in);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * CREATOR builds ExamParams, not the base type, so an unparcelled object keeps its class.
     */
    public static final Parcelable.Creator<ExamParams> CREATOR = new Parcelable.Creator<ExamParams>() {
        @Override
        public ExamParams createFromParcel(Parcel in) {
            return new ExamParams(in);
        }

        @Override
        public ExamParams[] newArray(int size) {
            return new ExamParams[size];
        }
    };
}
