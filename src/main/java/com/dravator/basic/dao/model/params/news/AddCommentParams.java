/*
 * Holds a comment to post: its text, the content it belongs to, the comment it replies to and a
 * first comment id. getMap puts all four strings under their field names after the base call. The
 * parcel writes and reads them in one fixed order after the base fields.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AddCommentParams extends BaseParam {
    public String txt;
    public String contentId;
    public String replyId;
    /**
     * This field has a setter but no getter, unlike the other three.
     */
    public String firstCommentId;

    public AddCommentParams() {
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each key is added even when its field is null, as a null value.
        map.put("txt", txt);
        map.put("contentId", contentId);
        map.put("replyId", replyId);
        map.put("firstCommentId", firstCommentId);
        return map;
    }

    public AddCommentParams(Parcel in) {
        super(in);
        // The four reads must keep the order used by writeToParcel: txt, contentId, replyId,
        // firstCommentId. All are strings, so a swap would not fail but would put values in the
        // wrong fields.
        this.txt = in.readString();
        this.contentId = in.readString();
        this.replyId = in.readString();
        this.firstCommentId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.txt);
        dest.writeString(this.contentId);
        dest.writeString(this.replyId);
        dest.writeString(this.firstCommentId);
    }

    public static final Parcelable.Creator<AddCommentParams> CREATOR = new Parcelable.Creator<AddCommentParams>() {
        @Override
        public AddCommentParams createFromParcel(Parcel in) {
            return new AddCommentParams(in);
        }

        @Override
        public AddCommentParams[] newArray(int size) {
            return new AddCommentParams[size];
        }
    };
}
