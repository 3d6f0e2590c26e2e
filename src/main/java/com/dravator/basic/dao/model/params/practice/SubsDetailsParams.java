/*
 * Wraps one reservationId for a request, reachable through accessors or the public field. getMap
 * sends it, and a Parcel carries it after the base state.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class SubsDetailsParams extends BaseParam {
    public String reservationId;

    public SubsDetailsParams() {
    }

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null reservationId becomes a null value under "reservationId"; a key the base put
        // under this name would be replaced.
        map.put("reservationId", reservationId);
        return map;
    }

    /**
     * Reads the base state, then reservationId, as writeToParcel writes them.
     */
    public SubsDetailsParams(Parcel in) {
        super(in);
        this.reservationId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.reservationId);
    }

    public static final Parcelable.Creator<SubsDetailsParams> CREATOR = new Parcelable.Creator<SubsDetailsParams>() {
        @Override
        public SubsDetailsParams createFromParcel(Parcel in) {
            return new SubsDetailsParams(in);
        }

        @Override
        public SubsDetailsParams[] newArray(int size) {
            return new SubsDetailsParams[size];
        }
    };
}
