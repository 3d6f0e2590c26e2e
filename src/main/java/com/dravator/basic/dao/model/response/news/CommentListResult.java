/*
 * Wraps one page of comments in the BaseResponse envelope: the list plus the page count, total and
 * current page number. Both layers are parcelled.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CommentListResult extends BaseResponse {
    public List<CommentBean> list;
    public int pages;
    public int total;
    public int pageNum;

    public CommentListResult() {
    }

    public List<CommentBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * super(in) must run first because writeToParcel writes the base fields before this class's.
     * The list, then pages, total and pageNum follow in that order.
     */
    protected CommentListResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(CommentBean.CREATOR);
        this.pages = in.readInt();
        this.total = in.readInt();
        this.pageNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each CommentBean, with its nested replies, is written through its own writeToParcel.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
        dest.writeInt(this.pageNum);
    }

    public static final Parcelable.Creator<CommentListResult> CREATOR = new Parcelable.Creator<CommentListResult>() {
        @Override
        public CommentListResult createFromParcel(Parcel in) {
            return new CommentListResult(in);
        }

        @Override
        public CommentListResult[] newArray(int size) {
            return new CommentListResult[size];
        }
    };
}
