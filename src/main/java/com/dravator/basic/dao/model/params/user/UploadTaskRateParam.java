/*
 * Carries an int actionType and a contentId string across a Parcel after the base fields. It
 * defines no getMap of its own, so any map built from it comes from the base class.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;

public class UploadTaskRateParam extends BaseParam {
    /**
     * Public fields with no setters. Set them by direct assignment.
     */
    public int actionType;
    public String contentId;

    public UploadTaskRateParam() {
    }

    /**
     * Reads the int before the string, the order writeToParcel uses.
     */
    public UploadTaskRateParam(Parcel in) {
        super(in);
        this.actionType = in.readInt();
        this.contentId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.actionType);
        dest.writeString(this.contentId);
    }

    public static final Parcelable.Creator<UploadTaskRateParam> CREATOR = new Parcelable.Creator<UploadTaskRateParam>() {
        @Override
        public UploadTaskRateParam createFromParcel(Parcel in) {
            return new UploadTaskRateParam(in);
        }

        @Override
        public UploadTaskRateParam[] newArray(int size) {
            return new UploadTaskRateParam[size];
        }
    };
}
