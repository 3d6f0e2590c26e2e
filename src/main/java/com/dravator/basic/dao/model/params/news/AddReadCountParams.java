/*
 * Adds no fields of its own. getMap is inherited unchanged, so only base entries are sent, and
 * both parcel methods simply defer to the base.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;

public class AddReadCountParams extends BaseParam {
    public AddReadCountParams() {
    }

    public AddReadCountParams(Parcel in) {
        super(in);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Android looks this up by the name CREATOR to recreate the object through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<AddReadCountParams> CREATOR = new Parcelable.Creator<AddReadCountParams>() {
        @Override
        public AddReadCountParams createFromParcel(Parcel in) {
            return new AddReadCountParams(in);
        }

        @Override
        public AddReadCountParams[] newArray(int size) {
            return new AddReadCountParams[size];
        }
    };
}
