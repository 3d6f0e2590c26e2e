/*
 * Gathers the common request fields (site, device, platform, version, sign, timestamp, user) and
 * exposes them as a string map that subclasses extend with their own keys. The constructor
 * captures the values once. getMap copies them into the shared map field on every call and
 * re-reads the stored user, so the map is built up in place and keeps anything subclasses or
 * callers put into it. The Parcel constructor, writeToParcel and readFromParcel share one field
 * order, and subclasses append their own fields after it.
 */
package com.dravator.basic.dao.model.params;

import storage.LocalDataManager;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import app.channel.DeviceIdUtils;

import java.util.HashMap;

import app.util2.AppUtils;
import app.util2.DensityUtils;

@SuppressLint("ParcelCreator")
public class BaseParam implements Parcelable {
    public HashMap<String, String> map;
    public String appId;
    public String siteId;
    public String platform;
    public String versionName;
    public String apiSign;
    public long currentTimeMillis;
    public String userId;

    /**
     * Reads site and sign from the app theme singleton and the device id and version from app
     * utilities, so these must be ready before construction; userId stays null when no stored user
     * has a non-empty id.
     */
    public BaseParam() {
        map = new HashMap<>();
        siteId = AppThemeInstance.getInstance().getAppTheme().getSiteId();
        currentTimeMillis = System.currentTimeMillis();
        appId = DeviceIdUtils.getDeviceId();
        platform = "android";
        versionName = DensityUtils.getVersionName(AppUtils.getAppContext());
        apiSign = AppThemeInstance.getInstance().getAppTheme().getApiSign();
        LocalDataManager localDataManager = new LocalDataManager(AppUtils.getAppContext());
        UserInfoBean userInfoBean = localDataManager.getUserInfo();
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getId())) {
            userId = userInfoBean.getId();
        }
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public HashMap<String, String> getMap() {
        map.put("appId", appId);
        map.put("siteId", siteId);
        map.put("platform", platform);
        map.put("versionName", versionName);
        map.put("apiSign", apiSign);
        // A value of -1 leaves the timestamp out of the map and 0 stamps the time of this call, so
        // after setCurrentTimeMillis(0) each getMap sends a fresh value; any other value is sent
        // as set.
        if (currentTimeMillis != -1) {
            map.put("currentTimeMillis", Long.toString(currentTimeMillis == 0 ? System.currentTimeMillis() : currentTimeMillis));
        }
        // The user is read again here rather than taken from the userId field, so setUserId does
        // not change the map, and a userId key put by an earlier call stays when the user is later
        // missing.
        LocalDataManager localDataManager = new LocalDataManager(AppUtils.getAppContext());
        UserInfoBean userInfoBean = localDataManager.getUserInfo();
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getId())) {
            map.put("userId", userInfoBean.getId());
        }
        return map;
    }

    /**
     * Returns a new map without null values, such as an unset subclass field; getMap runs again
     * for every key and every lookup, and each run rewrites the shared map before it is read.
     */
    public HashMap<String, String> getMapNotNull() {
        HashMap<String, String> temp = new HashMap<>();
        for (String key : getMap().keySet()) {
            if (getMap().get(key) != null) {
                temp.put(key, getMap().get(key));
            }
        }
        return temp;
    }

    public String getSiteId() {
        return siteId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in the order that the Parcel constructor and readFromParcel read them, so
     * all three must change together. The map goes through Java serialization.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.map);

        dest.writeString(this.siteId);
        dest.writeString(this.appId);
        dest.writeString(this.userId);
        dest.writeString(this.apiSign);
        dest.writeLong(this.currentTimeMillis);
        dest.writeString(this.versionName);
        dest.writeString(this.platform);
    }

    /**
     * Overwrites every field from the parcel in write order to refill an existing instance;
     * subclasses call this first and then read their own fields.
     */
    public void readFromParcel(Parcel source) {
        this.map = (HashMap<String, String>) source.readSerializable();

        this.siteId = source.readString();
        this.appId = source.readString();
        this.userId = source.readString();
        this.apiSign = source.readString();
        this.currentTimeMillis = source.readLong();
        this.versionName = source.readString();
        this.platform = source.readString();
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Restores the fields without the default constructor's lookups of theme, device and stored
     * user, so every value comes from the parcel.
     */
    public BaseParam(Parcel in) {
        this.map = (HashMap<String, String>) in.readSerializable();
        this.siteId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        this.apiSign = in.readString();
        this.currentTimeMillis = in.readLong();
        this.versionName = in.readString();
        this.platform = in.readString();
    }

}
