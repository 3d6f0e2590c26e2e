/*
 * Adds paging and user keys to the signed map. getMap puts pageNum, pageSize and, when a stored
 * user has an id, userId and thirdId, then hands off to the base getMap, which adds the common
 * keys and signs all of them. Parceling appends the two page numbers after the base fields.
 */
package com.dravator.basic.dao.model.params;

import storage.LocalDataManager;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.response.user.UserInfoBean;

import java.util.HashMap;

import app.util2.AppUtils;

public class PublicCloudListCommonParams extends PublicCloudBaseParam {


    private int pageNum;
    private int pageSize;


    public PublicCloudListCommonParams() {
        super();

    }

    @Override
    public HashMap<String, String> getMap() {
        // Unset paging is sent as "0"; these keys are put before the base call so the signature
        // covers them.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LocalDataManager localDataManager = new LocalDataManager(AppUtils.getAppContext());
        UserInfoBean userInfoBean = localDataManager.getUserInfo();
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getId())) {
            // Both keys carry the same user id; when there is no stored user, keys put by an
            // earlier call stay in the shared map.
            map.put("userId", userInfoBean.getId());
            map.put("thirdId", userInfoBean.getId());
        }
        // Returns the base result, which is the same map field, now signed.
        return super.getMap();
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    /**
     * Reads the base fields first, matching writeToParcel, which writes them before the page
     * values.
     */
    public PublicCloudListCommonParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<PublicCloudListCommonParams> CREATOR = new Creator<PublicCloudListCommonParams>() {
        @Override
        public PublicCloudListCommonParams createFromParcel(Parcel source) {
            return new PublicCloudListCommonParams(source);
        }

        @Override
        public PublicCloudListCommonParams[] newArray(int size) {
            return new PublicCloudListCommonParams[size];
        }
    };
}
