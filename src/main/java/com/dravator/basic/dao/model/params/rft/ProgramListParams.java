/*
 * Carries a page number, a page size and a channelId for a paged list request. getMap adds them to
 * the inherited map as strings, and the Parcel pair carries them after the base state. All three
 * fields are private and can only be written through setters.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ProgramListParams extends BaseParam {
    private int pageNum;
    private int pageSize;
    private String channelId;

    public ProgramListParams() {
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Page values become decimal strings: page 1 of size 10 gives "1" and "10", and ints never
        // set give "0".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("channelId", channelId);
        return map;
    }

    /**
     * Reads two ints, then a string, in the order writeToParcel writes them.
     */
    public ProgramListParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.channelId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.channelId);
    }

    public static final Parcelable.Creator<ProgramListParams> CREATOR = new Parcelable.Creator<ProgramListParams>() {
        @Override
        public ProgramListParams createFromParcel(Parcel in) {
            return new ProgramListParams(in);
        }

        @Override
        public ProgramListParams[] newArray(int size) {
            return new ProgramListParams[size];
        }
    };
}
