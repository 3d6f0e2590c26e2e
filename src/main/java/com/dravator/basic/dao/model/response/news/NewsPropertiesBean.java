/*
 * Holds per-item counters for praise, read, visit, comment, share and collect, plus collected and
 * praise flags, keyed by beanId. It moves them through an Android Parcel field by field. A Parcel
 * stores no field names, so the Parcel constructor and writeToParcel must list the nine fields in
 * the same sequence.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsPropertiesBean implements Parcelable {
    public int praiseCount;
    public String beanId;
    public int readCount;
    public int visitCount;
    public int commentCount;
    public int shareCount;
    public int collectCount;
    public boolean collected;
    public boolean praise;

    public NewsPropertiesBean() {
    }

    /**
     * Creates an entry with only beanId set, so every counter starts at 0 and both flags start at
     * false.
     */
    public NewsPropertiesBean(String beanId) {
        this.beanId = beanId;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getBeanId() {
        return beanId;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isPraise() {
        return praise;
    }

    public NewsPropertiesBean(Parcel in) {
        this.praiseCount = in.readInt();
        this.beanId = in.readString();
        this.readCount = in.readInt();
        this.visitCount = in.readInt();
        this.commentCount = in.readInt();
        this.shareCount = in.readInt();
        this.collectCount = in.readInt();
        // Each boolean is stored as one byte: true is written as 1, and any nonzero byte reads
        // back as true. For example, collected=true is written as 1 and restored as true.
        this.collected = in.readByte() != 0;
        this.praise = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.praiseCount);
        dest.writeString(this.beanId);
        dest.writeInt(this.readCount);
        dest.writeInt(this.visitCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.collectCount);
        dest.writeByte((byte) (this.collected ? 1 : 0));
        dest.writeByte((byte) (this.praise ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are contained, so no content flags are reported.
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor. Nested lists such as
     * NewsPropertiesResult.list use it for each element.
     */
    public static final Parcelable.Creator<NewsPropertiesBean> CREATOR = new Parcelable.Creator<NewsPropertiesBean>() {
        @Override
        public NewsPropertiesBean createFromParcel(Parcel in) {
            return new NewsPropertiesBean(in);
        }

        @Override
        public NewsPropertiesBean[] newArray(int size) {
            return new NewsPropertiesBean[size];
        }
    };
}
