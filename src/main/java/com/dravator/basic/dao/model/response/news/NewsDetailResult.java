/*
 * Wraps the detail of an opened news item as an ArticleDetailResult and a TopicDetailResult, on
 * top of the BaseResponse fields. Either one may be null. It parcels the base fields first, then
 * the two nested results in a fixed order. writeParcelable records a null marker for an absent
 * result, and readParcelable turns that marker back into null.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;

public class NewsDetailResult extends BaseResponse {
    public ArticleDetailResult articleDetailResult;
    public TopicDetailResult topicDetailResult;

    public NewsDetailResult() {
    }

    public ArticleDetailResult getArticleDetailResult() {
        return articleDetailResult;
    }

    public TopicDetailResult getTopicDetailResult() {
        return topicDetailResult;
    }

    protected NewsDetailResult(Parcel in) {
        super(in);
        // The class loader lets the Parcel find the nested class whose name was written into the
        // stream.
        this.articleDetailResult = in.readParcelable(ArticleDetailResult.class.getClassLoader());
        this.topicDetailResult = in.readParcelable(TopicDetailResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.articleDetailResult, flags);
        dest.writeParcelable(this.topicDetailResult, flags);
    }

    public static final Parcelable.Creator<NewsDetailResult> CREATOR = new Parcelable.Creator<NewsDetailResult>() {
        @Override
        public NewsDetailResult createFromParcel(Parcel in) {
            return new NewsDetailResult(in);
        }

        @Override
        public NewsDetailResult[] newArray(int size) {
            return new NewsDetailResult[size];
        }
    };
}
