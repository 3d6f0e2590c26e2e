/*
 * Adds no fields to BaseParam: getMap is inherited, and both parcel methods only delegate to the
 * base class. CREATOR recreates the object as this concrete type from a Parcel.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;

public class GetAudiosByAttentionParams extends BaseParam {
    public GetAudiosByAttentionParams() {
    }

    public GetAudiosByAttentionParams(Parcel in) {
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
    public static final Parcelable.Creator<GetAudiosByAttentionParams> CREATOR = new Parcelable.Creator<GetAudiosByAttentionParams>() {
        @Override
        public GetAudiosByAttentionParams createFromParcel(Parcel in) {
            return new GetAudiosByAttentionParams(in);
        }

        @Override
        public GetAudiosByAttentionParams[] newArray(int size) {
            return new GetAudiosByAttentionParams[size];
        }
    };
}
