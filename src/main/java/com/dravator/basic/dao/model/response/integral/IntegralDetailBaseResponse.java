package com.dravator.basic.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class IntegralDetailBaseResponse extends BaseResponse {
    private int pageNum;
    private List<String> list;
    private String pages;

    public IntegralDetailBaseResponse() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<String> getList() {
        return list;
    }

    public String getPages() {
        return pages;
    }

    protected IntegralDetailBaseResponse(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.list = in.createStringArrayList();
        this.pages = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeStringList(this.list);
        dest.writeString(this.pages);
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
