/*
 * Carries the article part of a news list item as public fields with accessors, and marks it both
 * Parcelable and Serializable. The Parcel constructor and writeToParcel move the same 37 values in
 * the same order, and CREATOR rebuilds an instance when a NewsItemBean reads its articleBean back.
 * Several fields have getters but no setters, and pics has no accessor at all. Because every field
 * is public, callers can still assign any of them directly.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * The article part of a news list item.
 */
public class NewsArticleBean implements Parcelable, Serializable {
    public String mCoverImg_s;
    public int openPraise;
    public String title;
    public String publishTime;
    public String coverImg_s;
    public String playUrl;
    public String id;
    public String coverImg;
    public String channelId;
    public String url;
    public int contentType;
    public int isComment;
    /**
     * NewsItemBean.isShield counts only the value 1 as shielded, so any other value, including the
     * default 0, means not shielded.
     */
    public int isShield;
    public String sourceName;
    public String shorttitle;
    public int containVideo;
    public String mCoverImg1_s;
    public String mCoverImg2_s;
    public String mCoverImg3_s;
    public int linkType;
    /**
     * The only double here. It is parceled with writeDouble and readDouble, so changing its type
     * means changing both calls.
     */
    public double payAmount;
    public int commentCount;
    public String channelName;
    public int originalOrNot;
    public int duration;
    public String moVideoPath;
    public String createtime;
    public int shareCount;
    public int isPraise;
    public int praiseCount;
    public String userName;
    public String description;
    public int isCollect;
    public String siteId;
    public int isPaid;
    public String longTitle;
    /** Number of pictures of a gallery item. */
    public int pics;

    /**
     * Leaves every field at its Java default: null strings, 0 for the ints and 0.0 for payAmount.
     */
    public NewsArticleBean() {
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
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

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getContentType() {
        return contentType;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public int getContainVideo() {
        return containVideo;
    }

    public String getMCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getMCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getMCoverImg3_s() {
        return mCoverImg3_s;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getOriginalOrNot() {
        return originalOrNot;
    }

    public void setOriginalOrNot(int originalOrNot) {
        this.originalOrNot = originalOrNot;
    }

    public int getDuration() {
        return duration;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public void setMoVideoPath(String moVideoPath) {
        this.moVideoPath = moVideoPath;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public String getLongTitle() {
        return longTitle;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: mCoverImg_s is first and pics
     * is the 37th on both sides. Inserting, removing or retyping a value on one side only shifts
     * every value after it.
     */
    public NewsArticleBean(Parcel in) {
        this.mCoverImg_s = in.readString();
        // Strings and ints are interleaved, so each read must use the same type as its write.
        // Reading openPraise as a string would misread every later field.
        this.openPraise = in.readInt();
        this.title = in.readString();
        this.publishTime = in.readString();
        this.coverImg_s = in.readString();
        this.playUrl = in.readString();
        this.id = in.readString();
        this.coverImg = in.readString();
        this.channelId = in.readString();
        this.url = in.readString();
        this.contentType = in.readInt();
        this.isComment = in.readInt();
        this.isShield = in.readInt();
        this.sourceName = in.readString();
        this.shorttitle = in.readString();
        this.containVideo = in.readInt();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3_s = in.readString();
        this.linkType = in.readInt();
        // Matches writeDouble in writeToParcel, since a double takes a different amount of space
        // in the parcel than an int.
        this.payAmount = in.readDouble();
        this.commentCount = in.readInt();
        this.channelName = in.readString();
        this.originalOrNot = in.readInt();
        this.duration = in.readInt();
        this.moVideoPath = in.readString();
        this.createtime = in.readString();
        this.shareCount = in.readInt();
        this.isPraise = in.readInt();
        this.praiseCount = in.readInt();
        this.userName = in.readString();
        this.description = in.readString();
        this.isCollect = in.readInt();
        this.siteId = in.readString();
        this.isPaid = in.readInt();
        this.longTitle = in.readString();
        // pics is the last value, so a new field appended to writeToParcel must also be read after
        // this line.
        this.pics = in.readInt();
    }

    /**
     * flags is not used here, because every value is a string or a primitive.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCoverImg_s);
        dest.writeInt(this.openPraise);
        // writeString also carries null, so a missing title comes back as null, not as an empty
        // string.
        dest.writeString(this.title);
        dest.writeString(this.publishTime);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.playUrl);
        dest.writeString(this.id);
        dest.writeString(this.coverImg);
        dest.writeString(this.channelId);
        dest.writeString(this.url);
        dest.writeInt(this.contentType);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isShield);
        dest.writeString(this.sourceName);
        dest.writeString(this.shorttitle);
        dest.writeInt(this.containVideo);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3_s);
        dest.writeInt(this.linkType);
        dest.writeDouble(this.payAmount);
        dest.writeInt(this.commentCount);
        dest.writeString(this.channelName);
        dest.writeInt(this.originalOrNot);
        dest.writeInt(this.duration);
        dest.writeString(this.moVideoPath);
        dest.writeString(this.createtime);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.userName);
        dest.writeString(this.description);
        dest.writeInt(this.isCollect);
        dest.writeString(this.siteId);
        dest.writeInt(this.isPaid);
        dest.writeString(this.longTitle);
        dest.writeInt(this.pics);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of these fields is a file descriptor.
        return 0;
    }

    /**
     * Parcel.readParcelable finds this CREATOR by reflection when NewsItemBean reads its
     * articleBean, and calls createFromParcel to run the Parcel constructor.
     */
    public static final Parcelable.Creator<NewsArticleBean> CREATOR = new Parcelable.Creator<NewsArticleBean>() {
        @Override
        public NewsArticleBean createFromParcel(Parcel in) {
            return new NewsArticleBean(in);
        }

        @Override
        public NewsArticleBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, for when the Parcel builds typed
            // arrays of this class.
            return new NewsArticleBean[size];
        }
    };
}
