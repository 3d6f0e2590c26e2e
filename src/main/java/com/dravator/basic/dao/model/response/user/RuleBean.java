/*
 * Pairs a code with a price, both strings, and supports both Parcelable and Java Serializable
 * transfer. The parcel order is code, then price.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class RuleBean implements Parcelable, Serializable {
    public String code;
    public String price;

    public RuleBean() {
    }

    public String getCode() {
        return code;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Reads code, then price. Because both are strings, changing the writes without the reads
     * would not fail; it would silently exchange the two values.
     */
    public RuleBean(Parcel in) {
        this.code = in.readString();
        this.price = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RuleBean> CREATOR = new Parcelable.Creator<RuleBean>() {
        @Override
        public RuleBean createFromParcel(Parcel in) {
            return new RuleBean(in);
        }

        @Override
        public RuleBean[] newArray(int size) {
            return new RuleBean[size];
        }
    };
}
