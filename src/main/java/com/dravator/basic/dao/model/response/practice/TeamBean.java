/*
 * Carries a team name, a member name, a phone number and an integer team type on top of
 * BaseResponse, so it can move between components as a Parcelable. The parent's fields go first in
 * the parcel, then the three strings, then the int.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class TeamBean extends BaseResponse {
    public String teamName;
    public String userName;
    public String userPhone;
    public int teamType;

    public TeamBean() {
    }

    public String getTeamName() {
        return teamName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getTeamType() {
        return teamType;
    }

    protected TeamBean(Parcel in) {
        // The parent reads its part first, matching the super.writeToParcel call that comes first
        // below; the three strings and the int must then follow in write order, or every later
        // value shifts.
        super(in);
        this.teamName = in.readString();
        this.userName = in.readString();
        this.userPhone = in.readString();
        this.teamType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.teamName);
        dest.writeString(this.userName);
        dest.writeString(this.userPhone);
        dest.writeInt(this.teamType);
    }

    public static final Parcelable.Creator<TeamBean> CREATOR = new Parcelable.Creator<TeamBean>() {
        @Override
        public TeamBean createFromParcel(Parcel in) {
            return new TeamBean(in);
        }

        @Override
        public TeamBean[] newArray(int size) {
            return new TeamBean[size];
        }
    };
}
