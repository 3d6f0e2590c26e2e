/*
 * Carries one entry id. setEntryId stores it, getMap adds it under "entryId" after the base call,
 * and the parcel keeps it right after the base fields.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class EntryDetailParams extends BaseParam {
    /**
     * There is no getter; the value leaves the object only through getMap or writeToParcel.
     */
    private String entryId;

    public EntryDetailParams() {
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // An id that was never set still yields the key, mapped to null.
        map.put("entryId", entryId);
        return map;
    }

    public EntryDetailParams(Parcel in) {
        super(in);
        this.entryId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.entryId);
    }

    public static final Parcelable.Creator<EntryDetailParams> CREATOR = new Parcelable.Creator<EntryDetailParams>() {
        @Override
        public EntryDetailParams createFromParcel(Parcel in) {
            return new EntryDetailParams(in);
        }

        @Override
        public EntryDetailParams[] newArray(int size) {
            return new EntryDetailParams[size];
        }
    };
}
