/*
 * One choice in a tree of choices: an id, a parentId linking it to the choice above, a
 * displayName, and a list of CottagesBean items under it. Both the outer class and the nested
 * CottagesBean are Parcelable, and the outer parcel embeds that list using the nested CREATOR.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class RankModilarData implements Parcelable {
    /**
     * Holds entries of the nested CottagesBean type. The list may be null, in which case the
     * parcel carries a null marker and it reads back null.
     */
    private List<RankModilarData.CottagesBean> modilarrankCottageVos;
    private String displayName;
    private int id;
    private int parentId;

    public RankModilarData() {
    }

    public List<RankModilarData.CottagesBean> getModilarrankCottageVos() {
        return modilarrankCottageVos;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }

    /** The id of the choice this one sits under (a district for a street); 0 at the top. */
    public int getParentId() {
        return parentId;
    }

    /**
     * Reads the list first, then displayName, id and parentId, matching writeToParcel. Because
     * parentId comes last, a one-sided change to any earlier field would corrupt it too.
     */
    public RankModilarData(Parcel in) {
        this.modilarrankCottageVos = in.createTypedArrayList(RankModilarData.CottagesBean.CREATOR);
        this.displayName = in.readString();
        this.id = in.readInt();
        this.parentId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.modilarrankCottageVos);
        dest.writeString(this.displayName);
        dest.writeInt(this.id);
        dest.writeInt(this.parentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RankModilarData> CREATOR = new Parcelable.Creator<RankModilarData>() {
        @Override
        public RankModilarData createFromParcel(Parcel in) {
            return new RankModilarData(in);
        }

        @Override
        public RankModilarData[] newArray(int size) {
            return new RankModilarData[size];
        }
    };

    /**
     * Static so it can be created without an outer instance, which its CREATOR needs. Each entry
     * holds only an id and a title.
     */
    public static class CottagesBean implements Parcelable {
        private int id;
        private String title;

        public CottagesBean() {
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Reads id before title, the same order as writeToParcel below.
         */
        public CottagesBean(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<CottagesBean> CREATOR = new Parcelable.Creator<CottagesBean>() {
            @Override
            public CottagesBean createFromParcel(Parcel in) {
                return new CottagesBean(in);
            }

            @Override
            public CottagesBean[] newArray(int size) {
                return new CottagesBean[size];
            }
        };
    }
}
