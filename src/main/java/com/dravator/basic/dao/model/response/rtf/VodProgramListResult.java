/*
 * One page of VodProgramBean entries plus a total count, parcelled after BaseResponse's fields:
 * the list through VodProgramBean.CREATOR, then total as an int.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class VodProgramListResult extends BaseResponse {
    private List<VodProgramBean> list;
    private int total;

    public VodProgramListResult() {
    }

    public List<VodProgramBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    protected VodProgramListResult(Parcel in) {
        super(in);
        // The read order mirrors writeToParcel: list, then total. Each element's select flag
        // survives the trip because VodProgramBean writes it too, and a null list comes back as
        // null.
        this.list = in.createTypedArrayList(VodProgramBean.CREATOR);
        this.total = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
    }

    public static final Parcelable.Creator<VodProgramListResult> CREATOR = new Parcelable.Creator<VodProgramListResult>() {
        @Override
        public VodProgramListResult createFromParcel(Parcel in) {
            return new VodProgramListResult(in);
        }

        @Override
        public VodProgramListResult[] newArray(int size) {
            return new VodProgramListResult[size];
        }
    };
}
