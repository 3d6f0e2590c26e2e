/*
 * Adds a list of strings to BaseResponse and parcels it after the parent's data.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class UserFollowListResponse extends BaseResponse {
    private List<String> list;

    public UserFollowListResponse() {
    }

    public List<String> getList() {
        return list;
    }

    /**
     * The parent's fields are read first. createStringArrayList then rebuilds the list, or returns
     * null if null was written.
     */
    protected UserFollowListResponse(Parcel in) {
        super(in);
        this.list = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Kept before writeStringList so the write order mirrors the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.list);
    }

    public static final Parcelable.Creator<UserFollowListResponse> CREATOR = new Parcelable.Creator<UserFollowListResponse>() {
        @Override
        public UserFollowListResponse createFromParcel(Parcel in) {
            return new UserFollowListResponse(in);
        }

        @Override
        public UserFollowListResponse[] newArray(int size) {
            return new UserFollowListResponse[size];
        }
    };
}
