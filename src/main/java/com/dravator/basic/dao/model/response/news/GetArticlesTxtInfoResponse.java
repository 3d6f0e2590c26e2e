/*
 * Wraps a list of ArticlesTxtInfoBean in the BaseResponse envelope. Parcelling writes the base
 * fields, then the list, and reading follows the same order.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class GetArticlesTxtInfoResponse extends BaseResponse {
    public List<ArticlesTxtInfoBean> list;

    public GetArticlesTxtInfoResponse() {
    }

    public List<ArticlesTxtInfoBean> getList() {
        return list;
    }

    protected GetArticlesTxtInfoResponse(Parcel in) {
        super(in);
        // Each item is rebuilt with ArticlesTxtInfoBean.CREATOR. A list written as null reads back
        // as null, so callers of getList must allow for it.
        this.list = in.createTypedArrayList(ArticlesTxtInfoBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<GetArticlesTxtInfoResponse> CREATOR = new Parcelable.Creator<GetArticlesTxtInfoResponse>() {
        @Override
        public GetArticlesTxtInfoResponse createFromParcel(Parcel in) {
            return new GetArticlesTxtInfoResponse(in);
        }

        @Override
        public GetArticlesTxtInfoResponse[] newArray(int size) {
            return new GetArticlesTxtInfoResponse[size];
        }
    };
}
