/*
 * Holds one media account's audit record (icon, name, modify time, status, type, reason and id) as
 * read-only fields. It implements Parcelable directly rather than going through BaseResponse. The
 * Parcel constructor and writeToParcel handle the seven fields in one fixed order: six strings,
 * with the int type in fifth place. CREATOR uses that constructor to rebuild instances when
 * Android passes them between components.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthInfoResponse implements Parcelable {
    private String mediaIconUrl;
    private String mediaName;
    private String modifyTime;
    private String auditStatus;
    private int mediaType;
    private String auditReason;
    private String id;

    public AuthInfoResponse() {
    }

    public String getMediaIconUrl() {
        return mediaIconUrl;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public String getId() {
        return id;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field means
     * changing both methods, or every later value is read from the wrong position.
     */
    public AuthInfoResponse(Parcel in) {
        this.mediaIconUrl = in.readString();
        this.mediaName = in.readString();
        this.modifyTime = in.readString();
        this.auditStatus = in.readString();
        this.mediaType = in.readInt();
        this.auditReason = in.readString();
        this.id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mediaIconUrl);
        dest.writeString(this.mediaName);
        dest.writeString(this.modifyTime);
        dest.writeString(this.auditStatus);
        // This is the only int among the fields, and in both methods it sits between auditStatus
        // and auditReason.
        dest.writeInt(this.mediaType);
        dest.writeString(this.auditReason);
        dest.writeString(this.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AuthInfoResponse> CREATOR = new Parcelable.Creator<AuthInfoResponse>() {
        @Override
        public AuthInfoResponse createFromParcel(Parcel in) {
            return new AuthInfoResponse(in);
        }

        @Override
        public AuthInfoResponse[] newArray(int size) {
            return new AuthInfoResponse[size];
        }
    };
}
