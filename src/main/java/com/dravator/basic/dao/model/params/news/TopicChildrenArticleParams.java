/*
 * Holds a paged request for the articles of a group: group id, page number and size, a group JSON
 * path and a long version. The fields are public and also have getters and setters. getMap adds
 * them to the base map as strings. The Parcel constructor and writeToParcel carry them after the
 * base part.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class TopicChildrenArticleParams extends BaseParam {
    public String groupId;
    public int pageNum;
    public int pageSize;
    public String groupJsonPath;
    /**
     * A long, unlike the int version in the other params, so the parcel code uses writeLong and
     * readLong for it.
     */
    public long version;

    public TopicChildrenArticleParams() {
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public String getGroupJsonPath() {
        return groupJsonPath;
    }

    public void setGroupJsonPath(String groupJsonPath) {
        this.groupJsonPath = groupJsonPath;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("groupId", groupId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("groupJsonPath", groupJsonPath);
        // String.valueOf on a long gives its full decimal value, so a version above the int range
        // is still sent intact.
        map.put("version", String.valueOf(version));
        return map;
    }

    public TopicChildrenArticleParams(Parcel in) {
        super(in);
        // The order groupId, pageNum, pageSize, groupJsonPath, version must match writeToParcel.
        this.groupId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.groupJsonPath = in.readString();
        // This must stay readLong. Reading version as an int would take only part of the eight
        // bytes written for it.
        this.version = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.groupId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.groupJsonPath);
        dest.writeLong(this.version);
    }

    public static final Parcelable.Creator<TopicChildrenArticleParams> CREATOR = new Parcelable.Creator<TopicChildrenArticleParams>() {
        @Override
        public TopicChildrenArticleParams createFromParcel(Parcel in) {
            return new TopicChildrenArticleParams(in);
        }

        @Override
        public TopicChildrenArticleParams[] newArray(int size) {
            return new TopicChildrenArticleParams[size];
        }
    };
}
