/*
 * Adds no fields of its own. It parcels only the base class state and inherits getMap unchanged,
 * so its request carries just what the base puts in.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;

public class AddContentVisitParams extends BaseParam {
    public AddContentVisitParams() {
    }

    public AddContentVisitParams(Parcel in) {
        super(in);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Android looks up this static field named CREATOR to rebuild the object from a Parcel;
     * newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<AddContentVisitParams> CREATOR = new Parcelable.Creator<AddContentVisitParams>() {
        @Override
        public AddContentVisitParams createFromParcel(Parcel in) {
            return new AddContentVisitParams(in);
        }

        @Override
        public AddContentVisitParams[] newArray(int size) {
            return new AddContentVisitParams[size];
        }
    };
}
