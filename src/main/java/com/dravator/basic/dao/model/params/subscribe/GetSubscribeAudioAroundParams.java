/*
 * Adds no fields to BaseParam: getMap is inherited, and both parcel methods only delegate to the
 * base class. CREATOR recreates the object as this concrete type.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;

public class GetSubscribeAudioAroundParams extends BaseParam {
    public GetSubscribeAudioAroundParams() {
    }

    public GetSubscribeAudioAroundParams(Parcel in) {
        super(in);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * createFromParcel reads only the base part, which matches writeToParcel adding nothing after
     * super.
     */
    public static final Parcelable.Creator<GetSubscribeAudioAroundParams> CREATOR = new Parcelable.Creator<GetSubscribeAudioAroundParams>() {
        @Override
        public GetSubscribeAudioAroundParams createFromParcel(Parcel in) {
            return new GetSubscribeAudioAroundParams(in);
        }

        @Override
        public GetSubscribeAudioAroundParams[] newArray(int size) {
            return new GetSubscribeAudioAroundParams[size];
        }
    };
}
