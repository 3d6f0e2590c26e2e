/*
 * Holds the detail of one topic: id, title, url, publish time, an int ischild, logo and
 * description strings, and a NewsItemBean list named carouselList. It is Parcelable on its own and
 * is also nested inside TopicDetailJsonResponse through writeParcelable, so its layout affects
 * that class. Only carouselList has a setter.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class TopicDetailResult implements Parcelable {
    public String id;
    public String title;
    public String url;
    public String publishTime;
    public int ischild;
    public String mTopicLogo;
    public String description;
    public List<NewsItemBean> carouselList;

    public TopicDetailResult() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getIschild() {
        return ischild;
    }

    public List<NewsItemBean> getCarouselList() {
        return carouselList;
    }

    /**
     * Replaces the held list; the next writeToParcel parcels that list, null included.
     */
    public void setCarouselList(List<NewsItemBean> carouselList) {
        this.carouselList = carouselList;
    }

    /**
     * Reads six strings and one int in writeToParcel's order, with ischild as the fifth value,
     * then reads the list last. The order must stay the same in both methods or the values would
     * be misread.
     */
    public TopicDetailResult(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.publishTime = in.readString();
        this.ischild = in.readInt();
        this.mTopicLogo = in.readString();
        this.description = in.readString();
        // Rebuilt with NewsItemBean.CREATOR; a null written here reads back as null.
        this.carouselList = in.createTypedArrayList(NewsItemBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.publishTime);
        dest.writeInt(this.ischild);
        dest.writeString(this.mTopicLogo);
        dest.writeString(this.description);
        dest.writeTypedList(this.carouselList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TopicDetailResult> CREATOR = new Parcelable.Creator<TopicDetailResult>() {
        @Override
        public TopicDetailResult createFromParcel(Parcel in) {
            return new TopicDetailResult(in);
        }

        @Override
        public TopicDetailResult[] newArray(int size) {
            return new TopicDetailResult[size];
        }
    };
}
