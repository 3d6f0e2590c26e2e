/*
 * Describes a channel by id, code and path, and packs these three strings into a Parcel and back
 * in a fixed order.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelJson implements Parcelable {
    private String id;
    private String code;
    private String jsonPath;

    public ChannelJson() {
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    /**
     * Reads id, code and jsonPath in the order writeToParcel wrote them, because a swap on either
     * side would silently exchange the values.
     */
    public ChannelJson(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.jsonPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.jsonPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework uses this to rebuild instances through the Parcel constructor and to allocate
     * arrays of them.
     */
    public static final Parcelable.Creator<ChannelJson> CREATOR = new Parcelable.Creator<ChannelJson>() {
        @Override
        public ChannelJson createFromParcel(Parcel in) {
            return new ChannelJson(in);
        }

        @Override
        public ChannelJson[] newArray(int size) {
            return new ChannelJson[size];
        }
    };
}
