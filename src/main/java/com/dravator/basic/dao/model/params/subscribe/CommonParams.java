/*
 * Adds no fields of its own: getMap is inherited, and both parcel methods only delegate to
 * BaseParam. CREATOR rebuilds objects as CommonParams, so the concrete type survives a trip
 * through a Parcel.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;

public class CommonParams extends BaseParam {
    public CommonParams() {
    }

    public CommonParams(Parcel in) {
        super(in);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * createFromParcel reads only the base part, which matches writeToParcel writing nothing
     * beyond super.
     */
    public static final Parcelable.Creator<CommonParams> CREATOR = new Parcelable.Creator<CommonParams>() {
        @Override
        public CommonParams createFromParcel(Parcel in) {
            return new CommonParams(in);
        }

        @Override
        public CommonParams[] newArray(int size) {
            return new CommonParams[size];
        }
    };
}
