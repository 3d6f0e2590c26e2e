/*
 * Holds the comment id of a praise request. getMap adds it to the base map as commentId, and the
 * parcel code carries it after the base part.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class NormalCommentPraiseParams extends BaseParam {
    public String commentId;

    public NormalCommentPraiseParams() {
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null commentId is put in as a null value rather than skipped.
        map.put("commentId", commentId);
        return map;
    }

    public NormalCommentPraiseParams(Parcel in) {
        super(in);
        // This is the single field after the base part, matching the one write in writeToParcel.
        this.commentId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.commentId);
    }

    public static final Parcelable.Creator<NormalCommentPraiseParams> CREATOR = new Parcelable.Creator<NormalCommentPraiseParams>() {
        @Override
        public NormalCommentPraiseParams createFromParcel(Parcel in) {
            return new NormalCommentPraiseParams(in);
        }

        @Override
        public NormalCommentPraiseParams[] newArray(int size) {
            return new NormalCommentPraiseParams[size];
        }
    };
}
