/*
 * Holds one prize entry of nine read-only values: seven strings, an int code and a boolean expiry
 * flag. It is parcelled field by field in one fixed order, and PrizeListBean rebuilds lists of it
 * through CREATOR.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class PrizeListData implements Parcelable {
    private String imgPath;
    private int itemCode;
    private String objName;
    private String createTime;
    private String lotteryName;
    /**
     * Only the Parcel constructor sets this field here, and it is parcelled as a 1 or 0 byte.
     */
    private boolean expire;
    private String phone;
    private String lotteryUrl;
    private String lotteryDetailUrl;

    public PrizeListData() {
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getItemCode() {
        return itemCode;
    }

    public String getObjName() {
        return objName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public boolean isExpire() {
        return expire;
    }

    public String getPhone() {
        return phone;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    public String getLotteryDetailUrl() {
        return lotteryDetailUrl;
    }

    /**
     * Must read in the same order writeToParcel writes: imgPath, itemCode, objName, createTime,
     * lotteryName, expire, phone, lotteryUrl, lotteryDetailUrl. Moving one write without its read
     * misaligns every later field; for example, swapping expire and phone would make the flag come
     * from the phone string's data.
     */
    public PrizeListData(Parcel in) {
        this.imgPath = in.readString();
        this.itemCode = in.readInt();
        this.objName = in.readString();
        this.createTime = in.readString();
        this.lotteryName = in.readString();
        this.expire = in.readByte() != 0;
        this.phone = in.readString();
        this.lotteryUrl = in.readString();
        this.lotteryDetailUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgPath);
        dest.writeInt(this.itemCode);
        dest.writeString(this.objName);
        dest.writeString(this.createTime);
        dest.writeString(this.lotteryName);
        // Written as byte 1 or 0; the constructor treats any non-zero byte as true.
        dest.writeByte((byte) (this.expire ? 1 : 0));
        dest.writeString(this.phone);
        dest.writeString(this.lotteryUrl);
        dest.writeString(this.lotteryDetailUrl);
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written.
        return 0;
    }

    public static final Parcelable.Creator<PrizeListData> CREATOR = new Parcelable.Creator<PrizeListData>() {
        @Override
        public PrizeListData createFromParcel(Parcel in) {
            return new PrizeListData(in);
        }

        @Override
        public PrizeListData[] newArray(int size) {
            return new PrizeListData[size];
        }
    };
}
