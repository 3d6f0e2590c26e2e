/*
 * Extends BaseParam with one ids string. getMap adds it under the key "ids", and the Parcel
 * methods carry it after the base fields.
 */
package com.dravator.basic.dao.model.params.appService;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class DeleteWorksParam extends BaseParam {
    public String ids;

    public DeleteWorksParam() {
    }

    public DeleteWorksParam(String ids) {
        this.ids = ids;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base version runs first, then ids is put into the inherited map, so "ids" overwrites
        // any base entry of that name. A null ids is stored as a null value rather than left out.
        super.getMap();
        map.put("ids", ids);
        return map;
    }

    public DeleteWorksParam(Parcel in) {
        // Base fields are read first, matching writeToParcel, which writes them first.
        super(in);
        this.ids = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.ids);
    }

    public static final Parcelable.Creator<DeleteWorksParam> CREATOR = new Parcelable.Creator<DeleteWorksParam>() {
        @Override
        public DeleteWorksParam createFromParcel(Parcel in) {
            return new DeleteWorksParam(in);
        }

        @Override
        public DeleteWorksParam[] newArray(int size) {
            return new DeleteWorksParam[size];
        }
    };
}
