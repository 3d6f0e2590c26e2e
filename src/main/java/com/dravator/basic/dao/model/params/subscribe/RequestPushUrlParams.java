/*
 * Adds no fields of its own: getMap is inherited unchanged, and the Parcel constructor and
 * writeToParcel only pass through to the base class, so a parcelled copy holds just the base data.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;

public class RequestPushUrlParams extends BaseParam {
    public RequestPushUrlParams() {
    }

    public RequestPushUrlParams(Parcel in) {
        super(in);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Android looks up CREATOR to rebuild this type from a Parcel; it returns this subclass, so an
     * unparcelled object keeps its class.
     */
    public static final Parcelable.Creator<RequestPushUrlParams> CREATOR = new Parcelable.Creator<RequestPushUrlParams>() {
        @Override
        public RequestPushUrlParams createFromParcel(Parcel in) {
            return new RequestPushUrlParams(in);
        }

        @Override
        public RequestPushUrlParams[] newArray(int size) {
            return new RequestPushUrlParams[size];
        }
    };
}
