/*
 * Holds the paging and card-id inputs for one request, turns them into string key-value pairs
 * through getMap, and carries them across components as a Parcel. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, after the base class state, so the two
 * must change together.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class TopicInfoParams extends BaseParam {
    private int pageSize;
    private String styleCardId;
    private int pageNum;

    public TopicInfoParams() {
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Called for its effect on the inherited map, which the following puts extend; its return
        // value is ignored.
        super.getMap();
        // Ints that were never set are sent as "0": pageSize left at its default gives "pageSize"
        // -> "0".
        map.put("pageSize", String.valueOf(pageSize));
        // A null styleCardId becomes a null-valued entry, which HashMap allows, rather than being
        // left out.
        map.put("styleCardId", styleCardId);
        map.put("pageNum", String.valueOf(pageNum));
        return map;
    }

    public TopicInfoParams(Parcel in) {
        super(in);
        this.pageSize = in.readInt();
        this.styleCardId = in.readString();
        this.pageNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageSize);
        dest.writeString(this.styleCardId);
        dest.writeInt(this.pageNum);
    }

    public static final Parcelable.Creator<TopicInfoParams> CREATOR = new Parcelable.Creator<TopicInfoParams>() {
        @Override
        public TopicInfoParams createFromParcel(Parcel in) {
            return new TopicInfoParams(in);
        }

        @Override
        public TopicInfoParams[] newArray(int size) {
            return new TopicInfoParams[size];
        }
    };
}
