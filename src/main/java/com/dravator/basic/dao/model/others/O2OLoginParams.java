/*
 * Builds signed request parameters that add an application value and a redirect to the shared
 * common parameters. getMap starts from the parent's map and adds "application" and "ryredirect"
 * only when each value is non-empty. It then signs a copy of the map and puts the signature under
 * "un". writeToParcel and the Parcel constructor must stay in step: parent fields first, then
 * application, then ryredirect.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;

import signing.SignHelper;

import java.util.HashMap;

public class O2OLoginParams extends CommonParams {

    private String application;
    private String ryredirect;

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getRyredirect() {
        return ryredirect;
    }

    public void setRyredirect(String ryredirect) {
        this.ryredirect = ryredirect;
    }

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = super.getMap();
        if (!TextUtils.isEmpty(application))
            map.put("application", application);
        // A null or empty value is left out rather than sent as an empty entry, so the key is then
        // absent from both the map and its signature.
        if (!TextUtils.isEmpty(ryredirect))
            map.put("ryredirect", ryredirect);
        // The copy is signed before "un" is put, so the signed input holds whichever optional keys
        // were added but not the new signature itself.
        String md5Uri = SignHelper.sign(new HashMap<>(map));
        map.put("un", md5Uri);
        return map;
    }

    /*******************
     *                      包含序列化
     *********************/
    @Override
    public int describeContents() {
        return 0;
    }

    public O2OLoginParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.application);
        dest.writeString(this.ryredirect);
    }

    public O2OLoginParams(Parcel in) {
        super(in);
        this.application = in.readString();
        this.ryredirect = in.readString();
    }

    public static final Parcelable.Creator<O2OLoginParams> CREATOR = new Parcelable.Creator<O2OLoginParams>() {
        @Override
        public O2OLoginParams createFromParcel(Parcel source) {
            return new O2OLoginParams(source);
        }

        @Override
        public O2OLoginParams[] newArray(int size) {
            return new O2OLoginParams[size];
        }
    };
}
