/*
 * Sends a user name and an optional sex value in the inherited map and keeps both through Parcel
 * round trips; the sex is a boxed Integer, so it can be absent as well as hold any int.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ModifyUserInfoParams extends BaseParam {
    private String userName;
    /** Null when the change is not of the sex (a rename sends none). */
    private Integer sex;

    public ModifyUserInfoParams() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Boxes the int, so after this call sex is not null; setting 0 sends "0".
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("userName", userName);
        // A null sex is stored as a null value under "sex", not the text "null"; a set value of 2
        // becomes "2".
        map.put("sex", sex == null ? null : String.valueOf(sex));
        return map;
    }

    public ModifyUserInfoParams(Parcel in) {
        super(in);
        this.userName = in.readString();
        // writeValue tags the value's type and readValue reads it back, so a null sex survives the
        // round trip as null instead of turning into 0 as readInt would.
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userName);
        dest.writeValue(this.sex);
    }

    public static final Parcelable.Creator<ModifyUserInfoParams> CREATOR = new Parcelable.Creator<ModifyUserInfoParams>() {
        @Override
        public ModifyUserInfoParams createFromParcel(Parcel in) {
            return new ModifyUserInfoParams(in);
        }

        @Override
        public ModifyUserInfoParams[] newArray(int size) {
            return new ModifyUserInfoParams[size];
        }
    };
}
