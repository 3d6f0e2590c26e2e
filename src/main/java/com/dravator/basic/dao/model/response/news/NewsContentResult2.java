/*
 * Holds one page of LiveNewBean items with its page number, page count and total, on top of the
 * BaseResponse fields. noMoreData uses the page fields to tell a caller to stop loading. Parceling
 * writes the base fields first, then the list, pageNum, pages and total, and the Parcel
 * constructor reads them back in that order.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

/**
 * A page of the new live list (preview, on air, playback, recommended).
 */
public class NewsContentResult2 extends BaseResponse {
    private List<LiveNewBean> list;
    private int pageNum;
    private int pages;
    private int total;

    public NewsContentResult2() {
    }

    public List<LiveNewBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * True when this page is the last one: no items, or the page number has reached the page count.
     */
    public boolean noMoreData() {
        // Example: ten items with pageNum 2 and pages 3 give false, while pageNum 3 and pages 3
        // give true. If both page fields stay at 0, 0 >= 0 makes it true.
        return list == null || list.isEmpty() || pageNum >= pages;
    }

    protected NewsContentResult2(Parcel in) {
        super(in);
        // A list written as null comes back as null from createTypedArrayList.
        this.list = in.createTypedArrayList(LiveNewBean.CREATOR);
        this.pageNum = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    public static final Parcelable.Creator<NewsContentResult2> CREATOR = new Parcelable.Creator<NewsContentResult2>() {
        @Override
        public NewsContentResult2 createFromParcel(Parcel in) {
            return new NewsContentResult2(in);
        }

        @Override
        public NewsContentResult2[] newArray(int size) {
            return new NewsContentResult2[size];
        }
    };
}
