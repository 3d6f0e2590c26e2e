/*
 * Holds seven strings for one request: the institute and base ids, praDate, joinCount, and the
 * reservation name, phone and id. It exposes them as a map and as a Parcel. getMap adds each field
 * on top of the base map under a key spelled like the field. writeToParcel and the Parcel
 * constructor move the same seven strings after the base state, in one fixed order.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class SubsCalendarParams extends BaseParam {
    public String instituteId;
    public String baseId;
    public String praDate;
    /**
     * Kept as a String rather than a number, so it is sent exactly as set, with no numeric check.
     */
    public String joinCount;
    public String reservationName;
    public String reservationPhone;
    public String reservationId;

    public SubsCalendarParams() {
    }

    public void setInstituteId(String instituteId) {
        this.instituteId = instituteId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public void setPraDate(String praDate) {
        this.praDate = praDate;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    public void setReservationName(String reservationName) {
        this.reservationName = reservationName;
    }

    public void setReservationPhone(String reservationPhone) {
        this.reservationPhone = reservationPhone;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each of the seven values is put as is; any left unset becomes a null-valued entry, since
        // HashMap accepts null values.
        map.put("instituteId", instituteId);
        map.put("baseId", baseId);
        map.put("praDate", praDate);
        map.put("joinCount", joinCount);
        map.put("reservationName", reservationName);
        map.put("reservationPhone", reservationPhone);
        map.put("reservationId", reservationId);
        return map;
    }

    /**
     * Reads the seven strings in the order writeToParcel writes them; since all are strings, a
     * mismatch would not fail but would put values in the wrong fields.
     */
    public SubsCalendarParams(Parcel in) {
        super(in);
        this.instituteId = in.readString();
        this.baseId = in.readString();
        this.praDate = in.readString();
        this.joinCount = in.readString();
        this.reservationName = in.readString();
        this.reservationPhone = in.readString();
        this.reservationId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.instituteId);
        dest.writeString(this.baseId);
        dest.writeString(this.praDate);
        dest.writeString(this.joinCount);
        dest.writeString(this.reservationName);
        dest.writeString(this.reservationPhone);
        dest.writeString(this.reservationId);
    }

    public static final Parcelable.Creator<SubsCalendarParams> CREATOR = new Parcelable.Creator<SubsCalendarParams>() {
        @Override
        public SubsCalendarParams createFromParcel(Parcel in) {
            return new SubsCalendarParams(in);
        }

        @Override
        public SubsCalendarParams[] newArray(int size) {
            return new SubsCalendarParams[size];
        }
    };
}
