/*
 * Adds three integers, l, s and c, to the base response and appends them after the base fields
 * when the object is parcelled.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class NewsVersionResponse extends BaseResponse {
    private int l;
    private int s;
    private int c;

    public NewsVersionResponse() {
    }

    public int getL() {
        return l;
    }

    public int getS() {
        return s;
    }

    public int getC() {
        return c;
    }

    /**
     * Reads l, s and c in that order right after the base part, which is the same order
     * writeToParcel writes them.
     */
    protected NewsVersionResponse(Parcel in) {
        super(in);
        this.l = in.readInt();
        this.s = in.readInt();
        this.c = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.l);
        dest.writeInt(this.s);
        dest.writeInt(this.c);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which code outside the package
     * can reach only through this creator or a subclass.
     */
    public static final Parcelable.Creator<NewsVersionResponse> CREATOR = new Parcelable.Creator<NewsVersionResponse>() {
        @Override
        public NewsVersionResponse createFromParcel(Parcel in) {
            return new NewsVersionResponse(in);
        }

        @Override
        public NewsVersionResponse[] newArray(int size) {
            return new NewsVersionResponse[size];
        }
    };
}
