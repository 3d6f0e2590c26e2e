/*
 * Extends BaseResponse with a page of topic content: a NewsItemBean content list, a nested
 * TopicDetailResult, a hasChild flag, a carousel list, and pageNum, total and jsonSize counts. It
 * parcels the parent's data first, then its own seven fields. The two lists use
 * NewsItemBean.CREATOR and the nested detail goes through writeParcelable, so the layouts of three
 * classes shape this one.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

public class TopicDetailJsonResponse extends BaseResponse {
    public List<NewsItemBean> contentList;
    public TopicDetailResult topicDetail;
    public boolean hasChild;
    public List<NewsItemBean> carouseList;
    public int pageNum;
    public int total;
    public int jsonSize;

    public TopicDetailJsonResponse() {
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public TopicDetailResult getTopicDetail() {
        return topicDetail;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public List<NewsItemBean> getCarouseList() {
        return carouseList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }

    public int getJsonSize() {
        return jsonSize;
    }

    protected TopicDetailJsonResponse(Parcel in) {
        super(in);
        this.contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        // readParcelable reads the class name written by writeParcelable and loads it with
        // TopicDetailResult's class loader. A null written there reads back as null.
        this.topicDetail = in.readParcelable(TopicDetailResult.class.getClassLoader());
        // Stored as one byte; any nonzero value means true.
        this.hasChild = in.readByte() != 0;
        this.carouseList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.pageNum = in.readInt();
        this.total = in.readInt();
        this.jsonSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.contentList);
        dest.writeParcelable(this.topicDetail, flags);
        dest.writeByte((byte) (this.hasChild ? 1 : 0));
        dest.writeTypedList(this.carouseList);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.total);
        dest.writeInt(this.jsonSize);
    }

    public static final Parcelable.Creator<TopicDetailJsonResponse> CREATOR = new Parcelable.Creator<TopicDetailJsonResponse>() {
        @Override
        public TopicDetailJsonResponse createFromParcel(Parcel in) {
            return new TopicDetailJsonResponse(in);
        }

        @Override
        public TopicDetailJsonResponse[] newArray(int size) {
            return new TopicDetailJsonResponse[size];
        }
    };
}
