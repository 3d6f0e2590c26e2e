package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import java.util.List;

/**
 * The leader card of the home list: the leaders, and the list position the card goes to.
 */
public class LeaderHomeCardBean extends BaseResponse {
    private List<LeaderBean> list;
    private int position;

    public LeaderHomeCardBean() {
    }

    public List<LeaderBean> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Marks the result as a successful answer (for one read from a static file, without envelope).
     */
    public void statusOK() {
        status = STATUS_OK;
        _success = true;
    }

    protected LeaderHomeCardBean(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(LeaderBean.CREATOR);
        this.position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.position);
    }

    public static final Parcelable.Creator<LeaderHomeCardBean> CREATOR = new Parcelable.Creator<LeaderHomeCardBean>() {
        @Override
        public LeaderHomeCardBean createFromParcel(Parcel in) {
            return new LeaderHomeCardBean(in);
        }

        @Override
        public LeaderHomeCardBean[] newArray(int size) {
            return new LeaderHomeCardBean[size];
        }
    };
}
