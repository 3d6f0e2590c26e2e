/*
 * Represents a single comment whose list field can hold nested comments of the same type, so one
 * instance can root a tree. It is both Parcelable and Serializable. The Parcel constructor and
 * writeToParcel handle thirteen fields in one fixed order: hasExpand is stored as a byte, and the
 * nested list is written and rebuilt recursively through this class's CREATOR. isPraise is an int
 * that can be set from an int or, through the boolean overload, as 1 or 0.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class MNewsCommentResponse implements Parcelable, Serializable {
    public String content;
    public String createTime;
    public int level;
    public String userName;
    public String beCommentName;
    public String id;
    public boolean hasExpand;
    public String userPortrait;
    public String region;
    public int praiseNum;
    public int isPraise;
    public List<MNewsCommentResponse> list;
    public int childNum;

    public MNewsCommentResponse() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getLevel() {
        return level;
    }

    public String getUserName() {
        return userName;
    }

    public String getBeCommentName() {
        return beCommentName;
    }

    public String getId() {
        return id;
    }

    public boolean isHasExpand() {
        return hasExpand;
    }

    public void setHasExpand(boolean hasExpand) {
        this.hasExpand = hasExpand;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public String getRegion() {
        return region;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public List<MNewsCommentResponse> getList() {
        return list;
    }

    public void setList(List<MNewsCommentResponse> list) {
        this.list = list;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    /**
     * Maps the boolean to the int flag, so true stores 1 and false stores 0; the int overload
     * above stores any value as given.
     */
    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise ? 1 : 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes; a field added to one method must be added
     * at the same position in the other.
     */
    public MNewsCommentResponse(Parcel in) {
        this.content = in.readString();
        this.createTime = in.readString();
        this.level = in.readInt();
        this.userName = in.readString();
        this.beCommentName = in.readString();
        this.id = in.readString();
        // A byte of 0 means false and any other value true, matching the 1 or 0 that writeToParcel
        // stores.
        this.hasExpand = in.readByte() != 0;
        this.userPortrait = in.readString();
        this.region = in.readString();
        this.praiseNum = in.readInt();
        this.isPraise = in.readInt();
        // Rebuilds the nested comments recursively with this class's CREATOR. A list that was null
        // when written comes back null, not empty.
        this.list = in.createTypedArrayList(MNewsCommentResponse.CREATOR);
        this.childNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeInt(this.level);
        dest.writeString(this.userName);
        dest.writeString(this.beCommentName);
        dest.writeString(this.id);
        dest.writeByte((byte) (this.hasExpand ? 1 : 0));
        dest.writeString(this.userPortrait);
        dest.writeString(this.region);
        dest.writeInt(this.praiseNum);
        dest.writeInt(this.isPraise);
        dest.writeTypedList(this.list);
        dest.writeInt(this.childNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MNewsCommentResponse> CREATOR = new Parcelable.Creator<MNewsCommentResponse>() {
        @Override
        public MNewsCommentResponse createFromParcel(Parcel in) {
            return new MNewsCommentResponse(in);
        }

        @Override
        public MNewsCommentResponse[] newArray(int size) {
            return new MNewsCommentResponse[size];
        }
    };
}
