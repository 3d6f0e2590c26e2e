/*
 * Carries a page number, a page size and a keyword for a list query. getMap flattens them to
 * strings on top of the base map, and the Parcel pair rebuilds the object in another component.
 * The fields are public as well as wrapped by getters and setters, so callers can bypass the
 * setters.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class TopicListParams extends BaseParam {
    public int pageNum;
    public int pageSize;
    public String keyword;

    public TopicListParams() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Runs the base step first so the inherited map holds its own entries before these three
        // are added; a key the base also used would be replaced here.
        super.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("keyword", keyword);
        return map;
    }

    /**
     * Reads the base state, then pageNum, pageSize and keyword, in the same order writeToParcel
     * writes them; any other order puts values in the wrong fields.
     */
    public TopicListParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.keyword = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.keyword);
    }

    public static final Parcelable.Creator<TopicListParams> CREATOR = new Parcelable.Creator<TopicListParams>() {
        @Override
        public TopicListParams createFromParcel(Parcel in) {
            return new TopicListParams(in);
        }

        @Override
        public TopicListParams[] newArray(int size) {
            return new TopicListParams[size];
        }
    };
}
