/*
 * Adds one string, v, to the base response and carries it across a Parcel after the base fields.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class WebStyleVersionResult extends BaseResponse {
    private String v;

    public WebStyleVersionResult() {
    }

    public String getV() {
        return v;
    }

    protected WebStyleVersionResult(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes the base part first, and the string
        // may come back as null.
        this.v = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.v);
    }

    /**
     * Lets the framework recreate the result from a parcel through the protected constructor.
     */
    public static final Parcelable.Creator<WebStyleVersionResult> CREATOR = new Parcelable.Creator<WebStyleVersionResult>() {
        @Override
        public WebStyleVersionResult createFromParcel(Parcel in) {
            return new WebStyleVersionResult(in);
        }

        @Override
        public WebStyleVersionResult[] newArray(int size) {
            return new WebStyleVersionResult[size];
        }
    };
}
