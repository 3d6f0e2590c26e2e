/*
 * Gathers seven string fields for a login request. verifyCode and phone have setters, while
 * thirdType, openId, unionId, nickName and headImg are set only by assigning the public fields.
 * getMap adds all seven under keys equal to the field names after the base entries. The Parcel
 * pair writes and reads them in one shared order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ThirdLoginParams extends BaseParam {
    public String verifyCode;
    public String phone;
    /**
     * This field and the four below have no setter, so callers assign them directly.
     */
    public String thirdType;
    public String openId;
    public String unionId;
    public String nickName;
    public String headImg;

    public ThirdLoginParams() {
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each field is put even when null, so all seven keys are present with possibly null
        // values.
        map.put("verifyCode", verifyCode);
        map.put("phone", phone);
        map.put("thirdType", thirdType);
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("nickName", nickName);
        map.put("headImg", headImg);
        return map;
    }

    /**
     * The seven reads follow writeToParcel field by field. Adding a field means adding it at the
     * same position in both methods.
     */
    public ThirdLoginParams(Parcel in) {
        super(in);
        this.verifyCode = in.readString();
        this.phone = in.readString();
        this.thirdType = in.readString();
        this.openId = in.readString();
        this.unionId = in.readString();
        this.nickName = in.readString();
        this.headImg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.verifyCode);
        dest.writeString(this.phone);
        dest.writeString(this.thirdType);
        dest.writeString(this.openId);
        dest.writeString(this.unionId);
        dest.writeString(this.nickName);
        dest.writeString(this.headImg);
    }

    public static final Parcelable.Creator<ThirdLoginParams> CREATOR = new Parcelable.Creator<ThirdLoginParams>() {
        @Override
        public ThirdLoginParams createFromParcel(Parcel in) {
            return new ThirdLoginParams(in);
        }

        @Override
        public ThirdLoginParams[] newArray(int size) {
            return new ThirdLoginParams[size];
        }
    };
}
