/*
 * Requests a page of comments by page number and size, plus commentId, id and contentId strings.
 * getMap adds all five after the base call, turning the two ints into text. The parcel writes and
 * reads them in one fixed order after the base fields.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class CommentListParams extends BaseParam {
    public int pageNum;
    public int pageSize;
    /**
     * Unlike the other fields, this one has no setter; because it is public, it is set by direct
     * assignment.
     */
    public String commentId;
    public String id;
    public String contentId;

    public CommentListParams() {
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // Put even when null, so the map always carries all five keys.
        map.put("commentId", commentId);
        map.put("id", id);
        map.put("contentId", contentId);
        return map;
    }

    public CommentListParams(Parcel in) {
        super(in);
        // writeToParcel writes both ints first, so they must be read first here too, before the
        // three strings.
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.commentId = in.readString();
        this.id = in.readString();
        this.contentId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.commentId);
        dest.writeString(this.id);
        dest.writeString(this.contentId);
    }

    public static final Parcelable.Creator<CommentListParams> CREATOR = new Parcelable.Creator<CommentListParams>() {
        @Override
        public CommentListParams createFromParcel(Parcel in) {
            return new CommentListParams(in);
        }

        @Override
        public CommentListParams[] newArray(int size) {
            return new CommentListParams[size];
        }
    };
}
