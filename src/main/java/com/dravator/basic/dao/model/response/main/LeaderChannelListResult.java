/*
 * Adds a list of channel trees to the base response and carries that list across a Parcel after
 * the base fields.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class LeaderChannelListResult extends BaseResponse {
    private List<LeaderChannelBean> list;

    public LeaderChannelListResult() {
    }

    public List<LeaderChannelBean> getList() {
        return list;
    }

    protected LeaderChannelListResult(Parcel in) {
        super(in);
        // LeaderChannelBean.CREATOR rebuilds each element together with its nested children, and a
        // list written as null comes back null.
        this.list = in.createTypedArrayList(LeaderChannelBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A typed list stores no class name for each element, so the reader must already know the
        // element type, as the constructor does.
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<LeaderChannelListResult> CREATOR = new Parcelable.Creator<LeaderChannelListResult>() {
        @Override
        public LeaderChannelListResult createFromParcel(Parcel in) {
            return new LeaderChannelListResult(in);
        }

        @Override
        public LeaderChannelListResult[] newArray(int size) {
            return new LeaderChannelListResult[size];
        }
    };
}
