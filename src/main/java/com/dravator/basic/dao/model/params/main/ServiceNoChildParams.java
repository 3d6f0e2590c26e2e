/*
 * Carries a group id for a request. setGroupId stores it, getMap adds it under "groupId" after the
 * base call, and writeToParcel and the Parcel constructor keep it after the base fields.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ServiceNoChildParams extends BaseParam {
    /**
     * Only setGroupId or the Parcel constructor writes this field; with no getter, it leaves the
     * object only through getMap or a parcel.
     */
    private String groupId;

    public ServiceNoChildParams() {
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("groupId", groupId);
        return map;
    }

    public ServiceNoChildParams(Parcel in) {
        super(in);
        this.groupId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.groupId);
    }

    public static final Parcelable.Creator<ServiceNoChildParams> CREATOR = new Parcelable.Creator<ServiceNoChildParams>() {
        @Override
        public ServiceNoChildParams createFromParcel(Parcel in) {
            return new ServiceNoChildParams(in);
        }

        @Override
        public ServiceNoChildParams[] newArray(int size) {
            return new ServiceNoChildParams[size];
        }
    };
}
