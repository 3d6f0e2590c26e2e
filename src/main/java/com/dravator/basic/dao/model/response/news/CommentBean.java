/*
 * Models one comment (author, place, text, time, praise state and counts, state and content
 * fields) plus two lists of CommentBean children, and moves it through an Android Parcel or Java
 * serialization. CommentBean.of adapts a media comment into this shape, and setIsPraise accepts
 * either an int or a boolean. The nested lists are parcelled recursively through CREATOR, so a
 * whole reply tree is written and read in one pass.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentBean implements Parcelable, Serializable {
    public String province;
    public String city;
    public String createTime;
    public int number;
    public String username;
    public String txt;
    public int isPraise;
    public int praiseNum;
    public boolean isViewAllReplies;
    public String id;
    public String headImg;
    public String firstCommentId;
    public int state;
    /**
     * Starts empty rather than null, so callers can read or append without a null check until
     * setList or unparcelling replaces it. childList has no such default.
     */
    public List<CommentBean> list = new ArrayList<>();
    public String replyId;
    public String replyUsername;
    public int childNum;
    public List<CommentBean> childList;
    public String contentId;
    public int contentType;
    public String mListpattern;
    public String originalTitle;

    public CommentBean() {
    }

    /** A media comment read as a comment: id, name, picture, text, time, praise, reply count. */
    public static CommentBean of(MNewsCommentResponse comment) {
        // Copies eight fields from the media comment: id, user name, portrait, content, create
        // time, praise count, praise flag and child count. Everything else keeps its default: an
        // empty list, a null childList and zero ints. A null argument throws NullPointerException
        // at the first getter call.
        CommentBean c = new CommentBean();
        c.id = comment.getId();
        c.username = comment.getUserName();
        c.headImg = comment.getUserPortrait();
        c.txt = comment.getContent();
        c.createTime = comment.getCreateTime();
        c.praiseNum = comment.getPraiseNum();
        c.isPraise = comment.getIsPraise();
        c.childNum = comment.getChildNum();
        return c;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getNumber() {
        return number;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTxt() {
        return txt;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public boolean isViewAllReplies() {
        return isViewAllReplies;
    }

    public String getId() {
        return id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public int getState() {
        return state;
    }

    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public void setReplyUsername(String replyUsername) {
        this.replyUsername = replyUsername;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public void setChildList(List<CommentBean> childList) {
        this.childList = childList;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getmListpattern() {
        return mListpattern;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    /**
     * Boolean overload of the int setter. true stores 1 and false stores 0, the int values
     * getIsPraise returns.
     */
    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise ? 1 : 0;
    }

    /**
     * Mirrors writeToParcel field by field. The two lists are rebuilt through CREATOR, so each
     * child runs this constructor in turn. A list written as null comes back null instead of the
     * empty default.
     */
    public CommentBean(Parcel in) {
        this.province = in.readString();
        this.city = in.readString();
        this.createTime = in.readString();
        this.number = in.readInt();
        this.username = in.readString();
        this.txt = in.readString();
        this.isPraise = in.readInt();
        this.praiseNum = in.readInt();
        // The boolean travels as a byte. Any nonzero byte reads as true, and writeToParcel only
        // writes 1 or 0.
        this.isViewAllReplies = in.readByte() != 0;
        this.id = in.readString();
        this.headImg = in.readString();
        this.firstCommentId = in.readString();
        this.state = in.readInt();
        this.list = in.createTypedArrayList(CommentBean.CREATOR);
        this.replyId = in.readString();
        this.replyUsername = in.readString();
        this.childNum = in.readInt();
        // childList is read here even though it has no getter; it keeps its place in the stream so
        // the fields after it line up.
        this.childList = in.createTypedArrayList(CommentBean.CREATOR);
        this.contentId = in.readString();
        this.contentType = in.readInt();
        this.mListpattern = in.readString();
        this.originalTitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.createTime);
        dest.writeInt(this.number);
        dest.writeString(this.username);
        dest.writeString(this.txt);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.praiseNum);
        dest.writeByte((byte) (this.isViewAllReplies ? 1 : 0));
        dest.writeString(this.id);
        dest.writeString(this.headImg);
        dest.writeString(this.firstCommentId);
        dest.writeInt(this.state);
        // writeTypedList calls writeToParcel on each child, so deeper replies are written inside
        // their parent. list and childList must be written at the same positions the constructor
        // reads them.
        dest.writeTypedList(this.list);
        dest.writeString(this.replyId);
        dest.writeString(this.replyUsername);
        dest.writeInt(this.childNum);
        dest.writeTypedList(this.childList);
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeString(this.mListpattern);
        dest.writeString(this.originalTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
