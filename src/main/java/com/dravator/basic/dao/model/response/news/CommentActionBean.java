/*
 * Bundles what a comment action needs: a target id, a comment count, the comment, comment and
 * shield values, a list position, and the article, media item or media comment it concerns. All of
 * it is parcelled. The getters for id, isComment and isShield fall back to the carried article,
 * then the media item, when the bean's own value is unset (null or 0). getCommentBean turns a
 * carried media comment into a CommentBean on demand.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import java.io.Serializable;

public class CommentActionBean implements Parcelable, Serializable {
    public String id;
    public int commentTotal;
    public CommentBean commentBean;
    public int isComment;
    public int isShield;
    public int position;
    public ArticleDetailResult articleDetailResult;
    public MediaBean mediaBean;
    public MNewsCommentResponse mNewsCommentResponse;

    public CommentActionBean() {
    }

    /** The id, isComment and isShield not set are those of the article or media item carried. */
    public String getId() {
        // The first non-null holder wins. With id null and articleDetailResult set, the article's
        // id is returned even if that id is null, and mediaBean is not consulted.
        return id != null ? id : articleDetailResult != null ? articleDetailResult.getId() : mediaBean != null ? mediaBean.getId() : null;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    /** The comment, else the media comment carried (the media video page hands that one) read as a comment. */
    public CommentBean getCommentBean() {
        // When commentBean is null and a media comment is carried, a new CommentBean is built on
        // every call. Edits to the returned object, such as setPraiseNum, are lost unless it is
        // stored with setCommentBean. With both fields null the result is null.
        return commentBean != null || mNewsCommentResponse == null ? commentBean : CommentBean.of(mNewsCommentResponse);
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public int getIsComment() {
        // 0 counts as unset, so an explicit 0 cannot override a carried item. For example,
        // isComment 0 with an article that reports 1 gives 1.
        return isComment != 0 ? isComment : articleDetailResult != null ? articleDetailResult.getIsComment() : mediaBean != null ? mediaBean.getIsComment() : 0;
    }

    public int getIsShield() {
        // Same rule as getIsComment: a nonzero isShield wins; otherwise the article's value, then
        // the media item's, else 0.
        return isShield != 0 ? isShield : articleDetailResult != null ? articleDetailResult.getIsShield() : mediaBean != null ? mediaBean.getIsShield() : 0;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ArticleDetailResult getArticleDetailResult() {
        return articleDetailResult;
    }

    public void setArticleDetailResult(ArticleDetailResult articleDetailResult) {
        this.articleDetailResult = articleDetailResult;
    }

    public MediaBean getMediaBean() {
        return mediaBean;
    }

    public void setMediaBean(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    public MNewsCommentResponse getMNewsCommentResponse() {
        return mNewsCommentResponse;
    }

    public void setMNewsCommentResponse(MNewsCommentResponse mNewsCommentResponse) {
        this.mNewsCommentResponse = mNewsCommentResponse;
    }

    /**
     * Fields come back in writeToParcel order. Each nested object is read with its own class's
     * loader, and a null written with writeParcelable reads back as null.
     */
    public CommentActionBean(Parcel in) {
        this.id = in.readString();
        this.commentTotal = in.readInt();
        this.commentBean = in.readParcelable(CommentBean.class.getClassLoader());
        this.isComment = in.readInt();
        this.isShield = in.readInt();
        this.position = in.readInt();
        this.articleDetailResult = in.readParcelable(ArticleDetailResult.class.getClassLoader());
        this.mediaBean = in.readParcelable(MediaBean.class.getClassLoader());
        this.mNewsCommentResponse = in.readParcelable(MNewsCommentResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.commentTotal);
        dest.writeParcelable(this.commentBean, flags);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isShield);
        dest.writeInt(this.position);
        dest.writeParcelable(this.articleDetailResult, flags);
        dest.writeParcelable(this.mediaBean, flags);
        dest.writeParcelable(this.mNewsCommentResponse, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommentActionBean> CREATOR = new Parcelable.Creator<CommentActionBean>() {
        @Override
        public CommentActionBean createFromParcel(Parcel in) {
            return new CommentActionBean(in);
        }

        @Override
        public CommentActionBean[] newArray(int size) {
            return new CommentActionBean[size];
        }
    };
}
