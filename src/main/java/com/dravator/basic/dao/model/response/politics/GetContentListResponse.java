/*
 * Response holding a page of PoliticContentBean items plus the page number; both fields are public
 * and also have getters. The list is parcelled with the untyped writeList and readList pair, which
 * tags each element with its kind. PoliticContentBean is Serializable rather than Parcelable, so
 * its elements travel through Java serialization.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class GetContentListResponse extends BaseResponse {
    public List<PoliticContentBean> list;
    public int pageNum;

    public GetContentListResponse() {
    }

    public List<PoliticContentBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    protected GetContentListResponse(Parcel in) {
        super(in);
        // readList appends to the list it is given rather than creating one, so a fresh ArrayList
        // is needed. A null list written by writeList comes back empty, not null.
        this.list = new java.util.ArrayList<>();
        in.readList(this.list, PoliticContentBean.class.getClassLoader());
        this.pageNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
        dest.writeInt(this.pageNum);
    }

    public static final Parcelable.Creator<GetContentListResponse> CREATOR = new Parcelable.Creator<GetContentListResponse>() {
        @Override
        public GetContentListResponse createFromParcel(Parcel in) {
            return new GetContentListResponse(in);
        }

        @Override
        public GetContentListResponse[] newArray(int size) {
            return new GetContentListResponse[size];
        }
    };
}
