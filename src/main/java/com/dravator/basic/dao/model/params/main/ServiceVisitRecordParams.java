/*
 * Records a visit by pairing an int serviceCode with an objectId, given together through the
 * two-argument constructor. getMap adds both after the base call, with the code turned into text.
 * The parcel stores the int before the string in both directions.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ServiceVisitRecordParams extends BaseParam {
    private int serviceCode;
    private String objectId;

    /**
     * Leaves serviceCode at 0 and objectId null; since there are no setters, these reach getMap as
     * "0" and a null value.
     */
    public ServiceVisitRecordParams() {
    }

    public ServiceVisitRecordParams(int serviceCode, String objectId) {
        this.serviceCode = serviceCode;
        this.objectId = objectId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("serviceCode", String.valueOf(serviceCode));
        map.put("objectId", objectId);
        return map;
    }

    public ServiceVisitRecordParams(Parcel in) {
        super(in);
        // readInt must come before readString because writeToParcel writes the int first; swapping
        // one side misreads both fields.
        this.serviceCode = in.readInt();
        this.objectId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.serviceCode);
        dest.writeString(this.objectId);
    }

    public static final Parcelable.Creator<ServiceVisitRecordParams> CREATOR = new Parcelable.Creator<ServiceVisitRecordParams>() {
        @Override
        public ServiceVisitRecordParams createFromParcel(Parcel in) {
            return new ServiceVisitRecordParams(in);
        }

        @Override
        public ServiceVisitRecordParams[] newArray(int size) {
            return new ServiceVisitRecordParams[size];
        }
    };
}
