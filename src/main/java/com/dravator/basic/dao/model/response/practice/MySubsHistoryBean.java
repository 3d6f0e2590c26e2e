/*
 * Response describing one history entry: the user's name and phone, a join count, the entry id,
 * base name, address and id, institute name, introduction, a reservationResult int and maxNum. All
 * fields are public and also have getters. The base response's data goes first in the parcel,
 * followed by these eleven values in a fixed order shared by the Parcel constructor and
 * writeToParcel. MySubsHistoryResponse carries lists of this type.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MySubsHistoryBean extends BaseResponse {
    public String userName;
    public String userPhone;
    public int joinCount;
    public String id;
    public String baseName;
    public String instituteName;
    public String introduce;
    public int reservationResult;
    public String baseAddress;
    public String baseId;
    public int maxNum;

    public MySubsHistoryBean() {
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public String getId() {
        return id;
    }

    public String getBaseName() {
        return baseName;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getReservationResult() {
        return reservationResult;
    }

    public String getBaseAddress() {
        return baseAddress;
    }

    public String getBaseId() {
        return baseId;
    }

    public int getMaxNum() {
        return maxNum;
    }

    /**
     * After super(in), the eleven reads must match writeToParcel exactly. The three ints sit in
     * the third, eighth and eleventh positions among Strings, so a new field must be added at the
     * same position on both sides.
     */
    protected MySubsHistoryBean(Parcel in) {
        super(in);
        this.userName = in.readString();
        this.userPhone = in.readString();
        this.joinCount = in.readInt();
        this.id = in.readString();
        this.baseName = in.readString();
        this.instituteName = in.readString();
        this.introduce = in.readString();
        this.reservationResult = in.readInt();
        this.baseAddress = in.readString();
        this.baseId = in.readString();
        this.maxNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userName);
        dest.writeString(this.userPhone);
        dest.writeInt(this.joinCount);
        dest.writeString(this.id);
        dest.writeString(this.baseName);
        dest.writeString(this.instituteName);
        dest.writeString(this.introduce);
        dest.writeInt(this.reservationResult);
        dest.writeString(this.baseAddress);
        dest.writeString(this.baseId);
        dest.writeInt(this.maxNum);
    }

    /**
     * MySubsHistoryResponse passes this to createTypedArrayList to rebuild each element.
     */
    public static final Parcelable.Creator<MySubsHistoryBean> CREATOR = new Parcelable.Creator<MySubsHistoryBean>() {
        @Override
        public MySubsHistoryBean createFromParcel(Parcel in) {
            return new MySubsHistoryBean(in);
        }

        @Override
        public MySubsHistoryBean[] newArray(int size) {
            return new MySubsHistoryBean[size];
        }
    };
}
