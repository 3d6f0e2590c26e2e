/*
 * One media service with a code, name, id and list of rules, which can be moved either as a
 * Parcelable or by Java serialization. The Parcel order is code, rule list, name, id, the same in
 * the reading constructor and in writeToParcel.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also covers the rule list, so it succeeds only if the list and each RuleBean
 * in it are serializable.
 */
public class MediaServiceBean implements Parcelable, Serializable {
    public String code;
    public List<RuleBean> rule;
    public String name;
    public String id;

    public MediaServiceBean() {
    }

    public String getCode() {
        return code;
    }

    public List<RuleBean> getRule() {
        return rule;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public MediaServiceBean(Parcel in) {
        this.code = in.readString();
        // A null rule list is written as -1 and reads back as null.
        this.rule = in.createTypedArrayList(RuleBean.CREATOR);
        this.name = in.readString();
        this.id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeTypedList(this.rule);
        dest.writeString(this.name);
        dest.writeString(this.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaServiceBean> CREATOR = new Parcelable.Creator<MediaServiceBean>() {
        @Override
        public MediaServiceBean createFromParcel(Parcel in) {
            return new MediaServiceBean(in);
        }

        @Override
        public MediaServiceBean[] newArray(int size) {
            return new MediaServiceBean[size];
        }
    };
}
