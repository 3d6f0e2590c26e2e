/*
 * Holds nothing beyond the base. getMap is inherited unchanged, and both parcel methods only call
 * the base.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;

public class GetAudioListParams extends BaseParam {
    public GetAudioListParams() {
    }

    public GetAudioListParams(Parcel in) {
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
    public static final Parcelable.Creator<GetAudioListParams> CREATOR = new Parcelable.Creator<GetAudioListParams>() {
        @Override
        public GetAudioListParams createFromParcel(Parcel in) {
            return new GetAudioListParams(in);
        }

        @Override
        public GetAudioListParams[] newArray(int size) {
            return new GetAudioListParams[size];
        }
    };
}
