/*
 * Holds one entry with an id, content, creation time, user portrait, name and sign, an int
 * category, a duration string, a mediaId, an isPraise flag with a praiseCount, and a list of
 * SubscribeQAChildBean children. It is both Parcelable and Serializable. The nested list is
 * parcelled with the child class's own CREATOR, so the two classes' parcel formats are coupled.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class SubscribeQABean implements Parcelable, Serializable {
    private String id;
    private String content;
    private String createTime;
    private String userPortrait;
    private String userName;
    private String userSign;
    private int category;
    private String duration;
    /**
     * Nested children, parcelled as a typed list; a null list comes back as null after the round
     * trip.
     */
    private List<SubscribeQAChildBean> list;
    private String mediaId;
    private int isPraise;
    private int praiseCount;

    public SubscribeQABean() {
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSign() {
        return userSign;
    }

    public int getCategory() {
        return category;
    }

    public String getDuration() {
        return duration;
    }

    public List<SubscribeQAChildBean> getList() {
        return list;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * content is read before id, unlike the declaration order, because writeToParcel writes it
     * first. The two methods must change together or the two strings swap.
     */
    public SubscribeQABean(Parcel in) {
        this.content = in.readString();
        this.id = in.readString();
        this.createTime = in.readString();
        this.userPortrait = in.readString();
        this.userName = in.readString();
        this.userSign = in.readString();
        this.category = in.readInt();
        this.duration = in.readString();
        // Delegates to SubscribeQAChildBean.CREATOR, so any change to that class's parcel layout
        // changes this one's too.
        this.list = in.createTypedArrayList(SubscribeQAChildBean.CREATOR);
        this.mediaId = in.readString();
        this.isPraise = in.readInt();
        this.praiseCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.id);
        dest.writeString(this.createTime);
        dest.writeString(this.userPortrait);
        dest.writeString(this.userName);
        dest.writeString(this.userSign);
        dest.writeInt(this.category);
        dest.writeString(this.duration);
        // Writes the list length, or a null marker, then each child through its own writeToParcel.
        dest.writeTypedList(this.list);
        dest.writeString(this.mediaId);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.praiseCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SubscribeQABean> CREATOR = new Parcelable.Creator<SubscribeQABean>() {
        @Override
        public SubscribeQABean createFromParcel(Parcel in) {
            return new SubscribeQABean(in);
        }

        @Override
        public SubscribeQABean[] newArray(int size) {
            return new SubscribeQABean[size];
        }
    };
}
