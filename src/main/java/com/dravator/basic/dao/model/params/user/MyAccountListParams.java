/*
 * Filter and paging parameters: eight fields, strings and ints mixed. getMap turns them all into
 * strings of the inherited map, and the Parcel constructor and writeToParcel copy them after the
 * base data in one fixed order that both must keep.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MyAccountListParams extends BaseParam {
    /**
     * Sent as given; nothing here checks or formats it.
     */
    public String endTime;
    public int clientType;
    public int type;
    public int pageNum;
    public int pageSize;
    public String mediaId;
    public String contentId;
    public int cashType;

    public MyAccountListParams() {
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getCashType() {
        return cashType;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("endTime", endTime);
        map.put("clientType", String.valueOf(clientType));
        map.put("type", String.valueOf(type));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("mediaId", mediaId);
        map.put("contentId", contentId);
        map.put("cashType", String.valueOf(cashType));
        return map;
    }

    /**
     * Read order: endTime, clientType, type, pageNum, pageSize, mediaId, contentId, cashType.
     * writeToParcel must keep it; moving an int past a string would misread both, and reordering
     * the four adjacent ints would swap their values with no error.
     */
    public MyAccountListParams(Parcel in) {
        super(in);
        this.endTime = in.readString();
        this.clientType = in.readInt();
        this.type = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.mediaId = in.readString();
        this.contentId = in.readString();
        this.cashType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.endTime);
        dest.writeInt(this.clientType);
        dest.writeInt(this.type);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.mediaId);
        dest.writeString(this.contentId);
        dest.writeInt(this.cashType);
    }

    /**
     * CREATOR rebuilds this subclass from a Parcel through the Parcel constructor, and newArray
     * makes typed arrays of the given size.
     */
    public static final Parcelable.Creator<MyAccountListParams> CREATOR = new Parcelable.Creator<MyAccountListParams>() {
        @Override
        public MyAccountListParams createFromParcel(Parcel in) {
            return new MyAccountListParams(in);
        }

        @Override
        public MyAccountListParams[] newArray(int size) {
            return new MyAccountListParams[size];
        }
    };
}
