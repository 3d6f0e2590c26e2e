/*
 * Adds nothing to the base class: it has no fields and no getMap override, and its Parcel form is
 * the base state alone.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;

public class MyPermissionParams extends BaseParam {
    public MyPermissionParams() {
    }

    /**
     * Reads only what the base wrote, matching writeToParcel, which also writes nothing beyond the
     * base.
     */
    public MyPermissionParams(Parcel in) {
        super(in);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    public static final Parcelable.Creator<MyPermissionParams> CREATOR = new Parcelable.Creator<MyPermissionParams>() {
        @Override
        public MyPermissionParams createFromParcel(Parcel in) {
            return new MyPermissionParams(in);
        }

        @Override
        public MyPermissionParams[] newArray(int size) {
            return new MyPermissionParams[size];
        }
    };
}
