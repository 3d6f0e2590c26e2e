/*
 * Bundles a device token, latitude, longitude and a token, all as strings, for a request. getMap
 * adds the four under keys of the same names after the base entries. writeToParcel and the Parcel
 * constructor move them in one fixed order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ReporterUploadParams extends BaseParam {
    private String deviceToken;
    /**
     * Coordinates are kept as strings, so they pass into the map as given, with no number
     * formatting or checks.
     */
    private String latitude;
    private String longitude;
    private String token;

    public ReporterUploadParams() {
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Any field left unset is put as a null value, which HashMap accepts.
        map.put("deviceToken", deviceToken);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("token", token);
        return map;
    }

    /**
     * The order deviceToken, latitude, longitude, token must match writeToParcel. Swapping
     * latitude and longitude here would silently swap the coordinates.
     */
    public ReporterUploadParams(Parcel in) {
        super(in);
        this.deviceToken = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.deviceToken);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.token);
    }

    /**
     * Parcelable's required creator. It only delegates to the Parcel constructor or sizes a new
     * array.
     */
    public static final Parcelable.Creator<ReporterUploadParams> CREATOR = new Parcelable.Creator<ReporterUploadParams>() {
        @Override
        public ReporterUploadParams createFromParcel(Parcel in) {
            return new ReporterUploadParams(in);
        }

        @Override
        public ReporterUploadParams[] newArray(int size) {
            return new ReporterUploadParams[size];
        }
    };
}
