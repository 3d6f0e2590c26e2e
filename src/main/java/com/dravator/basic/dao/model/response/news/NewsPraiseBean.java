/*
 * Carries a single id on top of the BaseResponse fields and can be passed through an Android
 * Parcel.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class NewsPraiseBean extends BaseResponse {
    public String id;

    public NewsPraiseBean() {
    }

    public String getId() {
        return id;
    }

    /**
     * Reads the BaseResponse part first and then id, the same order writeToParcel uses. Changing
     * the order on one side alone would shift every value read after it.
     */
    protected NewsPraiseBean(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<NewsPraiseBean> CREATOR = new Parcelable.Creator<NewsPraiseBean>() {
        @Override
        public NewsPraiseBean createFromParcel(Parcel in) {
            return new NewsPraiseBean(in);
        }

        @Override
        public NewsPraiseBean[] newArray(int size) {
            return new NewsPraiseBean[size];
        }
    };
}
