/*
 * Has no fields of its own, so its request map is whatever the inherited getMap returns and its
 * Parcel form is the base state alone.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;

public class GetUnitListParams extends BaseParam {
    public GetUnitListParams() {
    }

    public GetUnitListParams(Parcel in) {
        super(in);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Android rebuilds instances through this static CREATOR; createFromParcel hands off to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<GetUnitListParams> CREATOR = new Parcelable.Creator<GetUnitListParams>() {
        @Override
        public GetUnitListParams createFromParcel(Parcel in) {
            return new GetUnitListParams(in);
        }

        @Override
        public GetUnitListParams[] newArray(int size) {
            return new GetUnitListParams[size];
        }
    };
}
