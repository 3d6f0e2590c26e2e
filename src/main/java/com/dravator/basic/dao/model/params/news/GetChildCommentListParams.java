/*
 * Holds the parameters of a paged request for comments under a given id and reply id. Callers fill
 * it through the setters. getMap turns the fields into string pairs on top of the base map. The
 * Parcel constructor and writeToParcel move the same fields, base part first, so the object can be
 * passed between Android components.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetChildCommentListParams extends BaseParam {
    private String id;
    private String replyId;
    private int pageSize;
    private int pageNum;

    public GetChildCommentListParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base entries are added first, so a key below with the same name as a base key
        // replaces the base value.
        super.getMap();
        map.put("id", id);
        map.put("replyId", replyId);
        // An int that was never set stays 0 and is sent as "0". A null id or replyId is stored as
        // a null value, not left out.
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));
        return map;
    }

    public GetChildCommentListParams(Parcel in) {
        super(in);
        // Reads must follow the order of writeToParcel exactly (base part, id, replyId, pageSize,
        // pageNum). Changing one side without the other misreads every later field.
        this.id = in.readString();
        this.replyId = in.readString();
        this.pageSize = in.readInt();
        this.pageNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.replyId);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pageNum);
    }

    public static final Parcelable.Creator<GetChildCommentListParams> CREATOR = new Parcelable.Creator<GetChildCommentListParams>() {
        @Override
        public GetChildCommentListParams createFromParcel(Parcel in) {
            return new GetChildCommentListParams(in);
        }

        @Override
        public GetChildCommentListParams[] newArray(int size) {
            return new GetChildCommentListParams[size];
        }
    };
}
