/*
 * Adds a single read-only id string to BaseResponse and carries it across a Parcel after the
 * parent's fields. CREATOR rebuilds it in the same order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class InputQuestionResponse extends BaseResponse {
    private String id;

    public InputQuestionResponse() {
    }

    public String getId() {
        return id;
    }

    protected InputQuestionResponse(Parcel in) {
        super(in);
        // Read after super(in), mirroring writeToParcel; with no setter, this is the only place in
        // the class that assigns id.
        this.id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    public static final Parcelable.Creator<InputQuestionResponse> CREATOR = new Parcelable.Creator<InputQuestionResponse>() {
        @Override
        public InputQuestionResponse createFromParcel(Parcel in) {
            return new InputQuestionResponse(in);
        }

        @Override
        public InputQuestionResponse[] newArray(int size) {
            return new InputQuestionResponse[size];
        }
    };
}
