/*
 * Carries a media id and a pwd string into a request map under the keys "mediaId" and "pwd", and
 * across a Parcel.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class PaySettingPasswordParams extends BaseParam {
    public String mediaId;
    public String pwd;

    public PaySettingPasswordParams() {
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base call runs first, so its entries are in the map before these two keys are added.
        // Null fields become null values.
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("pwd", pwd);
        return map;
    }

    /**
     * Reads mediaId, then pwd, after the base part, the same order writeToParcel uses.
     */
    public PaySettingPasswordParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.pwd = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.pwd);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. Its methods only forward to
     * the Parcel constructor or allocate an empty array.
     */
    public static final Parcelable.Creator<PaySettingPasswordParams> CREATOR = new Parcelable.Creator<PaySettingPasswordParams>() {
        @Override
        public PaySettingPasswordParams createFromParcel(Parcel in) {
            return new PaySettingPasswordParams(in);
        }

        @Override
        public PaySettingPasswordParams[] newArray(int size) {
            return new PaySettingPasswordParams[size];
        }
    };
}
