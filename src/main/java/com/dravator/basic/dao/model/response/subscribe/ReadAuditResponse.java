/*
 * Adds a single domain string to BaseResponse and carries it across a Parcel after the parent's
 * data.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ReadAuditResponse extends BaseResponse {
    private String domain;

    public ReadAuditResponse() {
    }

    public String getDomain() {
        return domain;
    }

    /**
     * super(in) must run first so the parent's fields are consumed before domain is read, matching
     * writeToParcel.
     */
    protected ReadAuditResponse(Parcel in) {
        super(in);
        this.domain = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent first, as the Parcel constructor expects.
        super.writeToParcel(dest, flags);
        dest.writeString(this.domain);
    }

    public static final Parcelable.Creator<ReadAuditResponse> CREATOR = new Parcelable.Creator<ReadAuditResponse>() {
        @Override
        public ReadAuditResponse createFromParcel(Parcel in) {
            return new ReadAuditResponse(in);
        }

        @Override
        public ReadAuditResponse[] newArray(int size) {
            return new ReadAuditResponse[size];
        }
    };
}
