/*
 * Extends the shared request parameters with one redirect value and a signature. getMap takes the
 * parent's map and adds dbredirect under the key "ryredirect" when it is non-empty. It then signs
 * a copy of that map and stores the result under "un". Parceling writes the parent's fields first
 * and then dbredirect, and the Parcel constructor reads them back in that same order.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;

import signing.SignHelper;

import java.util.HashMap;

/**
 * 对吧登录数据解析类
 */

public class DuiBaLoginParams extends CommonParams {

    private String dbredirect;

    public String getDbredirect() {
        return dbredirect;
    }

    public void setDbredirect(String dbredirect) {
        this.dbredirect = dbredirect;
    }

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = super.getMap();
        if (!TextUtils.isEmpty(dbredirect))
            map.put("ryredirect", dbredirect);
        // Signs a copy taken before "un" is put, so that key's new value is not part of what gets
        // signed.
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

    public DuiBaLoginParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.dbredirect);
    }

    public DuiBaLoginParams(Parcel in) {
        super(in);
        this.dbredirect = in.readString();
    }

    public static final Parcelable.Creator<DuiBaLoginParams> CREATOR = new Parcelable.Creator<DuiBaLoginParams>() {
        @Override
        public DuiBaLoginParams createFromParcel(Parcel source) {
            return new DuiBaLoginParams(source);
        }

        @Override
        public DuiBaLoginParams[] newArray(int size) {
            return new DuiBaLoginParams[size];
        }
    };
}
