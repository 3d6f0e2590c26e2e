/*
 * Carries an int skipType and two string ids: getMap puts all three into the inherited map as
 * strings, and the Parcel constructor and writeToParcel copy them after the base data in one
 * shared order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MediaContentDetailParams extends BaseParam {
    /**
     * Has a getter but no setter, so it is only changed through this public field; left unassigned
     * it is 0 and getMap sends "0".
     */
    public int skipType;
    public String contentId;
    public String cId;

    public MediaContentDetailParams() {
    }

    public int getSkipType() {
        return skipType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCId() {
        return cId;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("skipType", String.valueOf(skipType));
        map.put("contentId", contentId);
        map.put("cId", cId);
        return map;
    }

    /**
     * Reads in the order written: base data, then the int skipType, then contentId and cId.
     */
    public MediaContentDetailParams(Parcel in) {
        super(in);
        this.skipType = in.readInt();
        this.contentId = in.readString();
        this.cId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.skipType);
        dest.writeString(this.contentId);
        dest.writeString(this.cId);
    }

    public static final Parcelable.Creator<MediaContentDetailParams> CREATOR = new Parcelable.Creator<MediaContentDetailParams>() {
        @Override
        public MediaContentDetailParams createFromParcel(Parcel in) {
            return new MediaContentDetailParams(in);
        }

        @Override
        public MediaContentDetailParams[] newArray(int size) {
            return new MediaContentDetailParams[size];
        }
    };
}
