/*
 * A group of services that can nest: each group holds its own ServiceBean list, a list of child
 * groups of the same type, and display strings such as name, cover image and codes. The collapse
 * flag and the service list are the only parts with setters. Both are carried in the parcel, so a
 * group passed to another component keeps its collapsed state.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ServiceGroupBean implements Parcelable {
    private List<ServiceBean> serviceList;
    private String groupname;
    private String coverImg;
    /**
     * Has a setter and is parcelled, so a change survives a parcel round trip.
     */
    private boolean collapse;
    private List<ServiceGroupBean> childGroupList;
    private String groupcode;
    private String topBackUrl;
    /**
     * An int kept apart from childGroupList; nothing in this class keeps the two consistent.
     */
    private int isHaveChild;
    private String id;

    public ServiceGroupBean() {
    }

    public List<ServiceBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public boolean isCollapse() {
        return collapse;
    }

    public void setCollapse(boolean collapse) {
        this.collapse = collapse;
    }

    public List<ServiceGroupBean> getChildGroupList() {
        return childGroupList;
    }

    public String getGroupcode() {
        return groupcode;
    }

    public String getTopBackUrl() {
        return topBackUrl;
    }

    public int getIsHaveChild() {
        return isHaveChild;
    }

    public String getId() {
        return id;
    }

    /**
     * Child groups are read with this class's own CREATOR, so a nested tree is rebuilt
     * recursively, one level per call. A null child list stays null.
     */
    public ServiceGroupBean(Parcel in) {
        this.serviceList = in.createTypedArrayList(ServiceBean.CREATOR);
        this.groupname = in.readString();
        this.coverImg = in.readString();
        this.collapse = in.readByte() != 0;
        this.childGroupList = in.createTypedArrayList(ServiceGroupBean.CREATOR);
        this.groupcode = in.readString();
        this.topBackUrl = in.readString();
        this.isHaveChild = in.readInt();
        this.id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.serviceList);
        dest.writeString(this.groupname);
        dest.writeString(this.coverImg);
        // Written as byte 1 or 0; the constructor treats any non-zero byte as true.
        dest.writeByte((byte) (this.collapse ? 1 : 0));
        dest.writeTypedList(this.childGroupList);
        dest.writeString(this.groupcode);
        dest.writeString(this.topBackUrl);
        dest.writeInt(this.isHaveChild);
        dest.writeString(this.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ServiceGroupBean> CREATOR = new Parcelable.Creator<ServiceGroupBean>() {
        @Override
        public ServiceGroupBean createFromParcel(Parcel in) {
            return new ServiceGroupBean(in);
        }

        @Override
        public ServiceGroupBean[] newArray(int size) {
            return new ServiceGroupBean[size];
        }
    };
}
