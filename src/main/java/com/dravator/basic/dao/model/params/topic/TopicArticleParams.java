/*
 * Parameters for a paged topic query: a JSON path, a topic id and the page number and size. getMap
 * puts all four into the inherited map as strings, and the Parcel constructor and writeToParcel
 * copy them after the base data in one shared order.
 */
package com.dravator.basic.dao.model.params.topic;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class TopicArticleParams extends BaseParam {
    public String detailJsonPath;
    public String topicId;
    public int pageNum;
    public int pageSize;

    public TopicArticleParams() {
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("detailJsonPath", detailJsonPath);
        map.put("topicId", topicId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    /**
     * Field order here must match writeToParcel: two strings, then two ints. Swapping the two
     * strings on one side would exchange detailJsonPath and topicId without any error.
     */
    public TopicArticleParams(Parcel in) {
        super(in);
        this.detailJsonPath = in.readString();
        this.topicId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.detailJsonPath);
        dest.writeString(this.topicId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public static final Parcelable.Creator<TopicArticleParams> CREATOR = new Parcelable.Creator<TopicArticleParams>() {
        @Override
        public TopicArticleParams createFromParcel(Parcel in) {
            return new TopicArticleParams(in);
        }

        @Override
        public TopicArticleParams[] newArray(int size) {
            return new TopicArticleParams[size];
        }
    };
}
