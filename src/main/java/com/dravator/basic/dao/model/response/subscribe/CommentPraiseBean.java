/*
 * Adds an int praiseNum, with a getter and a setter, to BaseResponse. It is parcelled after the
 * parent's fields, and the Parcel constructor reads it back in that same order through CREATOR.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CommentPraiseBean extends BaseResponse {
    private int praiseNum;

    public CommentPraiseBean() {
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    protected CommentPraiseBean(Parcel in) {
        super(in);
        // Must follow super(in), mirroring writeToParcel, which writes the parent's fields before
        // praiseNum.
        this.praiseNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.praiseNum);
    }

    public static final Parcelable.Creator<CommentPraiseBean> CREATOR = new Parcelable.Creator<CommentPraiseBean>() {
        @Override
        public CommentPraiseBean createFromParcel(Parcel in) {
            return new CommentPraiseBean(in);
        }

        @Override
        public CommentPraiseBean[] newArray(int size) {
            return new CommentPraiseBean[size];
        }
    };
}
