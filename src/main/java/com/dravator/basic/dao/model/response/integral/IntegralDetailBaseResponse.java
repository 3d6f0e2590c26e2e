/*
 * Extends BaseResponse with one page of IntegralDetailResponse entries plus the ints pageNum and
 * pages. These are parcelled after the base class's fields.
 */
package com.dravator.basic.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class IntegralDetailBaseResponse extends BaseResponse {
    private int pageNum;
    private List<IntegralDetailResponse> list;
    private int pages;

    public IntegralDetailBaseResponse() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<IntegralDetailResponse> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    /**
     * After super(in), reads pageNum, then list, then pages, the same order writeToParcel uses.
     * Because pageNum and pages are both ints, swapping them would give wrong values without any
     * error.
     */
    protected IntegralDetailBaseResponse(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.list = in.readArrayList(IntegralDetailResponse.class.getClassLoader());
        this.pages = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        // writeList writes the size and then each element with writeValue. A null list is written
        // as -1 and read back as null.
        dest.writeList(this.list);
        dest.writeInt(this.pages);
    }

    public static final Parcelable.Creator<IntegralDetailBaseResponse> CREATOR = new Parcelable.Creator<IntegralDetailBaseResponse>() {
        @Override
        public IntegralDetailBaseResponse createFromParcel(Parcel in) {
            return new IntegralDetailBaseResponse(in);
        }

        @Override
        public IntegralDetailBaseResponse[] newArray(int size) {
            return new IntegralDetailBaseResponse[size];
        }
    };
}
