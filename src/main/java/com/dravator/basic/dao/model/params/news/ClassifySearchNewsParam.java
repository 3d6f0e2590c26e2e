/*
 * Has no fields of its own. getMap is not overridden, so only the base entries are sent, and the
 * Parcel constructor and writeToParcel simply defer to the base.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;

public class ClassifySearchNewsParam extends BaseParam {
    public ClassifySearchNewsParam() {
    }

    public ClassifySearchNewsParam(Parcel in) {
        super(in);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Found by Android under the exact name CREATOR when turning a parcel back into this type.
     */
    public static final Parcelable.Creator<ClassifySearchNewsParam> CREATOR = new Parcelable.Creator<ClassifySearchNewsParam>() {
        @Override
        public ClassifySearchNewsParam createFromParcel(Parcel in) {
            return new ClassifySearchNewsParam(in);
        }

        @Override
        public ClassifySearchNewsParam[] newArray(int size) {
            return new ClassifySearchNewsParam[size];
        }
    };
}
