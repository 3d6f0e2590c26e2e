/*
 * Holds a channel id, a program name and a nested list of further instances of this same class,
 * and carries them between Android components as a Parcelable. The parcel holds the parent's
 * fields, then the nested list, then the two strings, and the Parcel constructor reads them back
 * in that same order.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class NewsLiveProgramResponse extends BaseResponse {
    public List<NewsLiveProgramResponse> list;
    public String channelId;
    public String liveProgramName;

    public NewsLiveProgramResponse() {
    }

    public List<NewsLiveProgramResponse> getList() {
        return list;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    protected NewsLiveProgramResponse(Parcel in) {
        super(in);
        // createTypedArrayList reads the count that writeTypedList stored and rebuilds each
        // element through this class's CREATOR, so nesting recurses to any depth; a null list is
        // written as -1 and comes back null.
        this.list = in.createTypedArrayList(NewsLiveProgramResponse.CREATOR);
        this.channelId = in.readString();
        this.liveProgramName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeString(this.channelId);
        dest.writeString(this.liveProgramName);
    }

    public static final Parcelable.Creator<NewsLiveProgramResponse> CREATOR = new Parcelable.Creator<NewsLiveProgramResponse>() {
        @Override
        public NewsLiveProgramResponse createFromParcel(Parcel in) {
            return new NewsLiveProgramResponse(in);
        }

        @Override
        public NewsLiveProgramResponse[] newArray(int size) {
            return new NewsLiveProgramResponse[size];
        }
    };
}
