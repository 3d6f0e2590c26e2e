/*
 * Response that carries one vote item's id, title, URL, share flag and publish time on top of the
 * base response fields. When parcelled, it appends its own fields after whatever the base class
 * writes.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class VoteDetailResult extends BaseResponse {
    private String id;
    private String title;
    private String url;
    private int isShare;
    private String publishTime;

    public VoteDetailResult() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getIsShare() {
        return isShare;
    }

    public String getPublishTime() {
        return publishTime;
    }

    /**
     * super(in) must run first because the base class's data precede this class's fields in the
     * parcel. The reads then follow writeToParcel's order exactly.
     */
    protected VoteDetailResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.isShare = in.readInt();
        this.publishTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the base part first keeps the layout the Parcel constructor expects.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeInt(this.isShare);
        dest.writeString(this.publishTime);
    }

    public static final Parcelable.Creator<VoteDetailResult> CREATOR = new Parcelable.Creator<VoteDetailResult>() {
        @Override
        public VoteDetailResult createFromParcel(Parcel in) {
            return new VoteDetailResult(in);
        }

        @Override
        public VoteDetailResult[] newArray(int size) {
            return new VoteDetailResult[size];
        }
    };
}
