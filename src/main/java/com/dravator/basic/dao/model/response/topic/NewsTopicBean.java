/*
 * Models a topic with three NewsItemBean lists (timeline, cover and content), cover images, a
 * group-json address, a type, a version, a layout pattern and flags. It can travel as a Parcel or
 * through Java serialization. All fields are public, and the getters and setters just read or
 * assign them, so callers can use either path. The Parcel constructor and writeToParcel handle all
 * 22 fields in one fixed order, and NewsItemBean.CREATOR rebuilds the three lists, which ties this
 * layout to that class's.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.io.Serializable;
import java.util.List;

public class NewsTopicBean implements Parcelable, Serializable {
    public List<NewsItemBean> timeLineList;
    public List<NewsItemBean> coverList;
    public String mTopicLogo;
    public String mCoverImg_s;
    public String title;
    public String publishTime;
    public String id;
    public String groupJsonUrl;
    public int topicGroupType;
    /**
     * A long, so it is parcelled with writeLong and readLong as eight bytes. Reading it with
     * readInt would misalign every field after it.
     */
    public long version;
    public int mListpattern;
    public String url;
    public String mCoverImg;
    public String mCoverImg1_s;
    public String mCoverImg2_s;
    public String mCoverImg3_s;
    /**
     * Parcelled as one byte, 1 for true and 0 for false.
     */
    public boolean hideChannel;
    public List<NewsItemBean> contentList;
    public int coverStyle;
    public String createtime;
    public String sourceName;
    public String shorttitle;

    public NewsTopicBean() {
    }

    public List<NewsItemBean> getTimeLineList() {
        return timeLineList;
    }

    public List<NewsItemBean> getCoverList() {
        return coverList;
    }

    public String getMTopicLogo() {
        return mTopicLogo;
    }

    /**
     * Returns the same field as getmCoverImg_s below; the two getter names differ only in the case
     * of one letter.
     */
    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public void setGroupJsonUrl(String groupJsonUrl) {
        this.groupJsonUrl = groupJsonUrl;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }

    public void setTopicGroupType(int topicGroupType) {
        this.topicGroupType = topicGroupType;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public String getUrl() {
        return url;
    }

    public String getmCoverImg() {
        return mCoverImg;
    }

    public String getmCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getmCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getmCoverImg3_s() {
        return mCoverImg3_s;
    }

    public boolean isHideChannel() {
        return hideChannel;
    }

    public void setHideChannel(boolean hideChannel) {
        this.hideChannel = hideChannel;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    /**
     * Replaces the held reference. writeToParcel later parcels whatever list is held at that time,
     * null included.
     */
    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public int getCoverStyle() {
        return coverStyle;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    /**
     * Reads fields strictly in writeToParcel's order: two lists, then strings and numbers
     * interleaved, the byte flag, the content list and the closing strings. A mismatch anywhere
     * shifts all later reads.
     */
    public NewsTopicBean(Parcel in) {
        // Each list is rebuilt element by element with NewsItemBean.CREATOR. A list written as
        // null comes back as null, not empty.
        this.timeLineList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.coverList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.mTopicLogo = in.readString();
        this.mCoverImg_s = in.readString();
        this.title = in.readString();
        this.publishTime = in.readString();
        this.id = in.readString();
        this.groupJsonUrl = in.readString();
        this.topicGroupType = in.readInt();
        this.version = in.readLong();
        this.mListpattern = in.readInt();
        this.url = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3_s = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true round-trips; for example,
        // hideChannel=true writes 1 and reads back true.
        this.hideChannel = in.readByte() != 0;
        this.contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.coverStyle = in.readInt();
        this.createtime = in.readString();
        this.sourceName = in.readString();
        this.shorttitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the exact order the Parcel constructor reads. Adding a field means adding it
        // at the same position in both methods.
        dest.writeTypedList(this.timeLineList);
        dest.writeTypedList(this.coverList);
        dest.writeString(this.mTopicLogo);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.title);
        dest.writeString(this.publishTime);
        dest.writeString(this.id);
        dest.writeString(this.groupJsonUrl);
        dest.writeInt(this.topicGroupType);
        dest.writeLong(this.version);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.url);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3_s);
        dest.writeByte((byte) (this.hideChannel ? 1 : 0));
        dest.writeTypedList(this.contentList);
        dest.writeInt(this.coverStyle);
        dest.writeString(this.createtime);
        dest.writeString(this.sourceName);
        dest.writeString(this.shorttitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel APIs rebuild NewsTopicBean instances and arrays of them.
     */
    public static final Parcelable.Creator<NewsTopicBean> CREATOR = new Parcelable.Creator<NewsTopicBean>() {
        @Override
        public NewsTopicBean createFromParcel(Parcel in) {
            return new NewsTopicBean(in);
        }

        @Override
        public NewsTopicBean[] newArray(int size) {
            return new NewsTopicBean[size];
        }
    };
}
