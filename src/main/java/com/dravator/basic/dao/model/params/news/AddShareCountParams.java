/*
 * Declares no fields of its own. Without a getMap override, the request carries only the base
 * entries, and the parcel code passes straight through to the base.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;

public class AddShareCountParams extends BaseParam {
    public AddShareCountParams() {
    }

    public AddShareCountParams(Parcel in) {
        super(in);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Found by Android under the exact name CREATOR when turning a parcel back into this type.
     */
    public static final Parcelable.Creator<AddShareCountParams> CREATOR = new Parcelable.Creator<AddShareCountParams>() {
        @Override
        public AddShareCountParams createFromParcel(Parcel in) {
            return new AddShareCountParams(in);
        }

        @Override
        public AddShareCountParams[] newArray(int size) {
            return new AddShareCountParams[size];
        }
    };
}
