/*
 * Response wrapping a list of CodeListBean. The list is parcelled after the base response data and
 * restored through CodeListBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class GetCodeListResponse extends BaseResponse {
    private List<CodeListBean> list;

    public GetCodeListResponse() {
    }

    public List<CodeListBean> getList() {
        return list;
    }

    /**
     * super(in) comes first because writeToParcel writes the base part before the list. A null
     * list is written as a count of -1 and read back as null.
     */
    protected GetCodeListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(CodeListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<GetCodeListResponse> CREATOR = new Parcelable.Creator<GetCodeListResponse>() {
        @Override
        public GetCodeListResponse createFromParcel(Parcel in) {
            return new GetCodeListResponse(in);
        }

        @Override
        public GetCodeListResponse[] newArray(int size) {
            return new GetCodeListResponse[size];
        }
    };
}
