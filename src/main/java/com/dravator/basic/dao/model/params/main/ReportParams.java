/*
 * Builds the request fields for reporting a content and carries them between Android components as
 * a Parcelable. getMap first runs the base call, then adds six keys to the inherited map, turning
 * contentType into text. The Parcel constructor and writeToParcel handle the same fields plus the
 * picture list, with the base fields first.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

/**
 * A report of a content: what is reported (content id and type, its media account and title), the
 * ticked reasons (comma separated), the user's words and the pictures attached.
 */
public class ReportParams extends BaseParam {
    private String contentId;
    private int contentType;
    private String mediaId;
    private String title;
    private String reason;
    private String content;
    /**
     * This is the only field left out of getMap; it travels only through the parcel and getFiles.
     */
    private List<String> files;

    public ReportParams() {
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base call comes first, so the keys added below go into the same inherited map and
        // replace any base entry with the same name.
        super.getMap();
        map.put("contentId", contentId);
        // An unset contentType goes out as "0".
        map.put("contentType", String.valueOf(contentType));
        map.put("mediaId", mediaId);
        map.put("title", title);
        map.put("reason", reason);
        map.put("content", content);
        return map;
    }

    public ReportParams(Parcel in) {
        // Base fields are read first because writeToParcel writes them first; each read below
        // mirrors a write of the same type in the same order.
        super(in);
        this.contentId = in.readString();
        this.contentType = in.readInt();
        this.mediaId = in.readString();
        this.title = in.readString();
        this.reason = in.readString();
        this.content = in.readString();
        // createStringArrayList pairs with writeStringList, so a null list comes back as null and
        // an empty one as empty.
        this.files = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeString(this.mediaId);
        dest.writeString(this.title);
        dest.writeString(this.reason);
        dest.writeString(this.content);
        dest.writeStringList(this.files);
    }

    /**
     * Android finds this field by its exact name CREATOR when rebuilding the object from a parcel.
     */
    public static final Parcelable.Creator<ReportParams> CREATOR = new Parcelable.Creator<ReportParams>() {
        @Override
        public ReportParams createFromParcel(Parcel in) {
            return new ReportParams(in);
        }

        @Override
        public ReportParams[] newArray(int size) {
            return new ReportParams[size];
        }
    };
}
