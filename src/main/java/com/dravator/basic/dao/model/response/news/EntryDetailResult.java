/*
 * Adds an id, title, url and publish time to the BaseResponse envelope and parcels them after the
 * base fields.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class EntryDetailResult extends BaseResponse {
    private String id;
    private String title;
    private String url;
    private String publishTime;

    public EntryDetailResult() {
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

    public String getPublishTime() {
        return publishTime;
    }

    /**
     * Reads the base fields through super(in) before the four strings, matching writeToParcel,
     * which writes super first. Reversing either side would misread every field.
     */
    protected EntryDetailResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.publishTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.publishTime);
    }

    /**
     * readParcelable and similar calls use CREATOR to rebuild this type, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<EntryDetailResult> CREATOR = new Parcelable.Creator<EntryDetailResult>() {
        @Override
        public EntryDetailResult createFromParcel(Parcel in) {
            return new EntryDetailResult(in);
        }

        @Override
        public EntryDetailResult[] newArray(int size) {
            return new EntryDetailResult[size];
        }
    };
}
