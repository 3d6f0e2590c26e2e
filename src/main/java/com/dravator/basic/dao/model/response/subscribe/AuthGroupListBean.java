/*
 * Wraps a list of MediaInfoGroupsBean entries in a BaseResponse and moves it across a Parcel. The
 * parent's fields are written first and the typed list after them, and the Parcel constructor
 * reads them back in that same order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class AuthGroupListBean extends BaseResponse {
    private List<MediaInfoGroupsBean> list;

    public AuthGroupListBean() {
    }

    public List<MediaInfoGroupsBean> getList() {
        return list;
    }

    protected AuthGroupListBean(Parcel in) {
        super(in);
        // createTypedArrayList returns null when a null list was written, so getList can return
        // null after unparcelling.
        this.list = in.createTypedArrayList(MediaInfoGroupsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<AuthGroupListBean> CREATOR = new Parcelable.Creator<AuthGroupListBean>() {
        @Override
        public AuthGroupListBean createFromParcel(Parcel in) {
            return new AuthGroupListBean(in);
        }

        @Override
        public AuthGroupListBean[] newArray(int size) {
            return new AuthGroupListBean[size];
        }
    };
}
