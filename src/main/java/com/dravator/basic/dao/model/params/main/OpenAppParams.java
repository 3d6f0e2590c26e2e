package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

/**
 * Extends BaseParam with a private version, market and brand, each set only through its setter.
 * getMap adds the three strings after the base entries, and the Parcel methods carry them in that
 * same order after the base fields.
 */
public class OpenAppParams extends BaseParam {
    private String version;
    private String market;
    private String brand;

    public OpenAppParams() {
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base version runs first, then version, market and brand are added as they are. Any
        // of them left unset is stored as a null value.
        super.getMap();
        map.put("version", version);
        map.put("market", market);
        map.put("brand", brand);
        return map;
    }

    public OpenAppParams(Parcel in) {
        // Base fields first, then version, market and brand, mirroring writeToParcel. Reordering
        // either side would swap these strings without any error.
        super(in);
        this.version = in.readString();
        this.market = in.readString();
        this.brand = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.version);
        dest.writeString(this.market);
        dest.writeString(this.brand);
    }

    public static final Parcelable.Creator<OpenAppParams> CREATOR = new Parcelable.Creator<OpenAppParams>() {
        @Override
        public OpenAppParams createFromParcel(Parcel in) {
            return new OpenAppParams(in);
        }

        @Override
        public OpenAppParams[] newArray(int size) {
            return new OpenAppParams[size];
        }
    };
}
