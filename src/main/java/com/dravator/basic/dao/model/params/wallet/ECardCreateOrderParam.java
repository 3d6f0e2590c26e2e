/*
 * Wraps one qrCode string, given to the constructor, for a request map entry under "qrCode" and
 * for passing across a Parcel.
 */
package com.dravator.basic.dao.model.params.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ECardCreateOrderParam extends BaseParam {
    /**
     * Private with no setter, so outside the Parcel path only the String constructor sets it. The
     * no-arg constructor leaves it null.
     */
    private String qrCode;

    public ECardCreateOrderParam() {
    }

    public ECardCreateOrderParam(String qrCode) {
        this.qrCode = qrCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("qrCode", qrCode);
        return map;
    }

    /**
     * Reads qrCode after the base part, as writeToParcel wrote it.
     */
    public ECardCreateOrderParam(Parcel in) {
        super(in);
        this.qrCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.qrCode);
    }

    public static final Parcelable.Creator<ECardCreateOrderParam> CREATOR = new Parcelable.Creator<ECardCreateOrderParam>() {
        @Override
        public ECardCreateOrderParam createFromParcel(Parcel in) {
            return new ECardCreateOrderParam(in);
        }

        @Override
        public ECardCreateOrderParam[] newArray(int size) {
            return new ECardCreateOrderParam[size];
        }
    };
}
