/*
 * Holds the fields of a related-content request and writes them into the map returned by getMap()
 * and into a Parcel. appId and userId are fields of BaseParam that this class only sets.
 */
package com.dravator.module_uar.bean.param;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Asks the recommendation service for contents related to one content: the content, the user and
 * device, the scene the list is shown in, and how many to give.
 */
@SuppressLint("ParcelCreator")
public class GetRelatedRecomListParams extends BaseParam {

    private String deviceId;
    private String contentId;
    private String scene;
    private String sceneId;
    private int pageSize;

    public GetRelatedRecomListParams() {
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The parent's getMap() runs first, then this request's keys go into the inherited map
        // that is returned; unset strings go in as null and an unset pageSize as "0".
        super.getMap();
        map.put("userId", userId);
        map.put("deviceId", deviceId);
        map.put("contentId", contentId);
        map.put("scene", scene);
        map.put("sceneId", sceneId);
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields are written before these five, and any reader must take them back in the
        // same order.
        super.writeToParcel(dest, flags);
        dest.writeString(deviceId);
        dest.writeString(contentId);
        dest.writeString(scene);
        dest.writeString(sceneId);
        dest.writeInt(pageSize);
    }
}
