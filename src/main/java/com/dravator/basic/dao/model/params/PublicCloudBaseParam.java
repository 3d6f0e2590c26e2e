/*
 * Builds a signed parameter map for a separate request family. getMap adds platform, timestamp,
 * app key, device id and an optional version to the shared map, then stores an MD5 signature over
 * the values present at that moment. Subclasses put their keys first and then call super.getMap,
 * so their values join the signature. The map persists between calls, and each call re-signs
 * everything it has accumulated. Parceling keeps a fixed field order that subclasses append to.
 */
package com.dravator.basic.dao.model.params;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

import app.channel.DeviceIdUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util2.Md5Utils2;

@SuppressLint("ParcelCreator")
public class PublicCloudBaseParam implements Parcelable {

    public HashMap<String, String> map;
    public String appId;
    public String siteId;
    /**
     * Joins every signature as one of the sorted strings; it stays empty unless assigned.
     */
    public String salt = "";
    public String platform;
    public String versionName;
    public long currentTimeMillis;
    private boolean isAddTime = true;

    public PublicCloudBaseParam() {
        map = new HashMap<>();
        siteId = AppThemeInstance.getInstance().getAppTheme().getSiteId();
        currentTimeMillis = System.currentTimeMillis();
    }

    public String getAppId() {
        return appId;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public HashMap<String, String> getMap() {
        // A null or empty appId is sent as an empty appKey, which the signature then skips because
        // it ignores empty values.
        if (TextUtils.isEmpty(appId)) {
            appId = "";
        }
        // The platform key is always this literal, whatever the platform field holds.
        map.put("platform", "android");
        // -1 omits the timestamp, 0 stamps the time of this call, and any other value is sent as
        // set.
        if (currentTimeMillis != -1) {
            map.put("timestamp", Long.toString(currentTimeMillis == 0 ? System.currentTimeMillis() : currentTimeMillis));
        }
        map.put("appKey", appId);
        map.put("devId", DeviceIdUtils.getDeviceId());
        if (!TextUtils.isEmpty(versionName)) {
            map.put("versionName", versionName);
        }
        // Signing must come last so it covers every key set above and any key a subclass put
        // before calling this; an old signature key is excluded from the new hash.
        map.put("signature", createSignature(map));
        return map;
    }

    public HashMap<String, String> getMapNotNull() {
        HashMap<String, String> temp = new HashMap<>();
        HashMap<String, String> map = getMap();
        for (String key : map.keySet()) {
            // Each check calls getMap again and re-signs the map; getMap always returns the same
            // map field, so the copied values are the latest ones.
            if (getMap().get(key) != null) {
                temp.put(key, map.get(key));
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
     * Fields are written in the order the Parcel constructor reads them; subclasses append after
     * the isAddTime byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.map);

        dest.writeString(this.siteId);
        dest.writeString(this.appId);
        dest.writeLong(this.currentTimeMillis);
        dest.writeString(this.versionName);
        dest.writeString(this.platform);
        dest.writeByte(this.isAddTime ? (byte) 1 : (byte) 0);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean isAddTime() {
        return isAddTime;
    }

    public void setAddTime(boolean addTime) {
        isAddTime = addTime;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    /**
     * salt is not read here and keeps its initial value.
     */
    public PublicCloudBaseParam(Parcel in) {
        // Reads in write order and skips the default constructor's theme lookup and timestamp, so
        // siteId and currentTimeMillis come only from the parcel.
        this.map = (HashMap<String, String>) in.readSerializable();
        this.siteId = in.readString();
        this.appId = in.readString();
        this.currentTimeMillis = in.readLong();
        this.versionName = in.readString();
        this.platform = in.readString();
        this.isAddTime = in.readByte() != 0;
    }

    // MD5 of all non-empty parameter values (except the signature) plus the salt, sorted and concatenated
    private String createSignature(HashMap<String, String> params) {
        List<String> list = new ArrayList<>();
        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            // Keys play no part; only the values count. For example, values "b" and "a" with salt
            // "s" sort to "a", "b", "s" and hash the string "abs".
            if (!TextUtils.equals(entry.getKey(), "signature") && !TextUtils.isEmpty(params.get(entry.getKey()))) {
                list.add(params.get(entry.getKey()));
            }
        }
        list.add(salt);
        // Sorting makes the result independent of HashMap iteration order.
        Collections.sort(list);

        StringBuffer buffer = new StringBuffer();
        for (String s : list) {
            buffer.append(s);
        }
        String md5 = Md5Utils2.md5Hex(buffer.toString());
        return md5;
    }
}
