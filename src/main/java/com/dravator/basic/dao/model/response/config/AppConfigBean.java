/*
 * Adds an AppTheme to BaseResponse's fields and parcels the two, base first.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AppConfigBean extends BaseResponse {
    private AppTheme json;

    public AppConfigBean() {
    }

    public AppTheme getJson() {
        return json;
    }

    protected AppConfigBean(Parcel in) {
        super(in);
        // readValue uses this class's loader to resolve the stored type, and the result is then
        // cast to AppTheme. The read must mirror writeValue below in position, and a null theme
        // written there reads back as null.
        this.json = (AppTheme) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.json);
    }

    public static final Parcelable.Creator<AppConfigBean> CREATOR = new Parcelable.Creator<AppConfigBean>() {
        @Override
        public AppConfigBean createFromParcel(Parcel in) {
            return new AppConfigBean(in);
        }

        @Override
        public AppConfigBean[] newArray(int size) {
            return new AppConfigBean[size];
        }
    };
}
