/*
 * One page of ProgramBean entries plus a total count, parcelled after BaseResponse's own fields:
 * the list through ProgramBean.CREATOR, then total as an int.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ProgramListResult extends BaseResponse {
    private List<ProgramBean> list;
    private int total;

    public ProgramListResult() {
    }

    public List<ProgramBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    protected ProgramListResult(Parcel in) {
        super(in);
        // The list is read before total because writeToParcel writes it first; a null list comes
        // back as null, and total is 0 when it was never set.
        this.list = in.createTypedArrayList(ProgramBean.CREATOR);
        this.total = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
    }

    public static final Parcelable.Creator<ProgramListResult> CREATOR = new Parcelable.Creator<ProgramListResult>() {
        @Override
        public ProgramListResult createFromParcel(Parcel in) {
            return new ProgramListResult(in);
        }

        @Override
        public ProgramListResult[] newArray(int size) {
            return new ProgramListResult[size];
        }
    };
}
