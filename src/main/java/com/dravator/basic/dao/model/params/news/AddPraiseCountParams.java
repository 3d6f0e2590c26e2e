/*
 * Adds no fields of its own. It does not override getMap, so the request holds only what the base
 * produces, and the parcel code just passes through to the base.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;

public class AddPraiseCountParams extends BaseParam {
    public AddPraiseCountParams() {
    }

    public AddPraiseCountParams(Parcel in) {
        super(in);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Lets Android rebuild the object from a parcel by way of the Parcel constructor.
     */
    public static final Parcelable.Creator<AddPraiseCountParams> CREATOR = new Parcelable.Creator<AddPraiseCountParams>() {
        @Override
        public AddPraiseCountParams createFromParcel(Parcel in) {
            return new AddPraiseCountParams(in);
        }

        @Override
        public AddPraiseCountParams[] newArray(int size) {
            return new AddPraiseCountParams[size];
        }
    };
}
