/*
 * Carries an encrypted user token for a wallet request. The field is private with no getter, so
 * getMap and the Parcel pair are the only ways its value leaves the object, and both run the
 * BaseParam part first.
 */
package com.dravator.basic.dao.model.params.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class WalletTokenParam extends BaseParam {
    private String encryptedUserToken;

    public WalletTokenParam() {
    }

    public WalletTokenParam(String encryptedUserToken) {
        this.encryptedUserToken = encryptedUserToken;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null token is still put under this key, because HashMap allows null values.
        map.put("encryptedUserToken", encryptedUserToken);
        return map;
    }

    public WalletTokenParam(Parcel in) {
        super(in);
        // This read must stay after super(in) to match writeToParcel.
        this.encryptedUserToken = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.encryptedUserToken);
    }

    public static final Parcelable.Creator<WalletTokenParam> CREATOR = new Parcelable.Creator<WalletTokenParam>() {
        @Override
        public WalletTokenParam createFromParcel(Parcel in) {
            return new WalletTokenParam(in);
        }

        @Override
        public WalletTokenParam[] newArray(int size) {
            return new WalletTokenParam[size];
        }
    };
}
