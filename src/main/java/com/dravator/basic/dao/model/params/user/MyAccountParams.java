/*
 * Holds a media id and a client type, turns them into a string map for a request, and carries them
 * across an Android Parcel. getMap lets the base class fill its inherited map first, then adds two
 * entries. The Parcel constructor reads the fields back in the same order writeToParcel wrote
 * them.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MyAccountParams extends BaseParam {
    public String mediaId;
    public int clientType;

    public MyAccountParams() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("clientType", String.valueOf(clientType));
        return map;
    }

    /**
     * Reads after the base fields, the string before the int, matching writeToParcel. Swapping
     * either order would misread every later value.
     */
    public MyAccountParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.clientType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeInt(this.clientType);
    }

    public static final Parcelable.Creator<MyAccountParams> CREATOR = new Parcelable.Creator<MyAccountParams>() {
        @Override
        public MyAccountParams createFromParcel(Parcel in) {
            return new MyAccountParams(in);
        }

        @Override
        public MyAccountParams[] newArray(int size) {
            return new MyAccountParams[size];
        }
    };
}
