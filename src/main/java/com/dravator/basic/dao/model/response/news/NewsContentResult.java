package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

/**
 * A page of news items, from a list request or a static list file (version and total come with the
 * file); saveTime is when the page was cached locally.
 */
public class NewsContentResult extends BaseResponse {
    private List<NewsItemBean> list;
    private int total;
    private long version;
    private long saveTime;
    private int pageNum;
    private int pages;

    public NewsContentResult() {
    }

    public List<NewsItemBean> getList() {
        return list;
    }

    public void setList(List<NewsItemBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    /**
     * True when this page is the last one: no items, or the page number has reached the page count.
     */
    public boolean noMoreData() {
        return list == null || list.isEmpty() || pageNum >= pages;
    }

    /**
     * Marks the result as failed, for a request that ended in an error.
     */
    public void statusError() {
        status = 500;
        _success = false;
    }

    protected NewsContentResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.total = in.readInt();
        this.version = in.readLong();
        this.saveTime = in.readLong();
        this.pageNum = in.readInt();
        this.pages = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
        dest.writeLong(this.version);
        dest.writeLong(this.saveTime);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
    }

    public static final Parcelable.Creator<NewsContentResult> CREATOR = new Parcelable.Creator<NewsContentResult>() {
        @Override
        public NewsContentResult createFromParcel(Parcel in) {
            return new NewsContentResult(in);
        }

        @Override
        public NewsContentResult[] newArray(int size) {
            return new NewsContentResult[size];
        }
    };
}
