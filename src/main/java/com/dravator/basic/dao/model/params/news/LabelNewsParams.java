/*
 * Holds a paged request selected by a codeNames string. getMap adds the page number, codeNames and
 * page size as strings to the inherited map. The Parcel constructor and writeToParcel carry the
 * same fields after the base part, in matching order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LabelNewsParams extends BaseParam {
    private int pageNum;
    private String codeNames;
    private int pageSize;

    public LabelNewsParams() {
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setCodeNames(String codeNames) {
        this.codeNames = codeNames;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // String.valueOf gives decimal text, for example page 2 is sent as "2". A null codeNames
        // is stored as a null value.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("codeNames", codeNames);
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public LabelNewsParams(Parcel in) {
        super(in);
        // The order (pageNum, codeNames, pageSize) mixes an int, a string and an int. It must
        // match writeToParcel exactly, or the reads come out of step.
        this.pageNum = in.readInt();
        this.codeNames = in.readString();
        this.pageSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeString(this.codeNames);
        dest.writeInt(this.pageSize);
    }

    public static final Parcelable.Creator<LabelNewsParams> CREATOR = new Parcelable.Creator<LabelNewsParams>() {
        @Override
        public LabelNewsParams createFromParcel(Parcel in) {
            return new LabelNewsParams(in);
        }

        @Override
        public LabelNewsParams[] newArray(int size) {
            return new LabelNewsParams[size];
        }
    };
}
