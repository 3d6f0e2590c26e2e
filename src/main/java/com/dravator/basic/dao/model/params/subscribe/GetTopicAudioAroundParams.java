/*
 * Adds no fields to BaseParam: getMap is inherited, and both parcel methods only delegate. CREATOR
 * rebuilds the object as this concrete type.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;

public class GetTopicAudioAroundParams extends BaseParam {
    public GetTopicAudioAroundParams() {
    }

    public GetTopicAudioAroundParams(Parcel in) {
        super(in);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * createFromParcel reads only the base part, which matches the empty body of writeToParcel.
     */
    public static final Parcelable.Creator<GetTopicAudioAroundParams> CREATOR = new Parcelable.Creator<GetTopicAudioAroundParams>() {
        @Override
        public GetTopicAudioAroundParams createFromParcel(Parcel in) {
            return new GetTopicAudioAroundParams(in);
        }

        @Override
        public GetTopicAudioAroundParams[] newArray(int size) {
            return new GetTopicAudioAroundParams[size];
        }
    };
}
