/*
 * Declares no fields of its own: getMap comes straight from the base class, and the Parcel
 * constructor and writeToParcel only pass the base state through.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;

public class GetCodeListParams extends BaseParam {
    public GetCodeListParams() {
    }

    public GetCodeListParams(Parcel in) {
        super(in);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Android uses this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<GetCodeListParams> CREATOR = new Parcelable.Creator<GetCodeListParams>() {
        @Override
        public GetCodeListParams createFromParcel(Parcel in) {
            return new GetCodeListParams(in);
        }

        @Override
        public GetCodeListParams[] newArray(int size) {
            return new GetCodeListParams[size];
        }
    };
}
