/*
 * Describes one card in a styled list: its content items, logo and title, optional CloudRctBean,
 * MinshengBean and ChannelBean lists, and assorted ids, type codes and text. The card can be
 * passed through a Parcel or through Java serialization. The Parcel constructor and writeToParcel
 * handle the seventeen fields in one shared order. Three lists use typed list calls backed by each
 * element type's CREATOR, while channelBeans uses the generic list calls.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.ChannelBean;
import java.io.Serializable;
import java.util.List;

public class StyleCardBean implements Parcelable, Serializable {
    /**
     * All fields are public, so callers can assign them directly as well as through the setters
     * that exist.
     */
    public List<NewsItemBean> contentList;
    public String logo;
    public String title;
    public List<CloudRctBean> cloudRctmentBeans;
    public List<MinshengBean> minshengBeans;
    public int cardType;
    public boolean substation;
    public String channelId;
    public String fromChannelName;
    public String id;
    public int logoRes;
    public String showType;
    public String headImg;
    public String channelCode;
    public List<ChannelBean> channelBeans;
    public String jsonPath;
    public String description;

    public StyleCardBean() {
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public List<CloudRctBean> getCloudRctmentBeans() {
        return cloudRctmentBeans;
    }

    public void setCloudRctmentBeans(List<CloudRctBean> cloudRctmentBeans) {
        this.cloudRctmentBeans = cloudRctmentBeans;
    }

    public List<MinshengBean> getMinshengBeans() {
        return minshengBeans;
    }

    public void setMinshengBeans(List<MinshengBean> minshengBeans) {
        this.minshengBeans = minshengBeans;
    }

    public int getCardType() {
        return cardType;
    }

    public boolean isSubstation() {
        return substation;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getFromChannelName() {
        return fromChannelName;
    }

    public String getId() {
        return id;
    }

    public int getLogoRes() {
        return logoRes;
    }

    public String getShowType() {
        return showType;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public List<ChannelBean> getChannelBeans() {
        return channelBeans;
    }

    public void setChannelBeans(List<ChannelBean> channelBeans) {
        this.channelBeans = channelBeans;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public String getDescription() {
        return description;
    }

    public StyleCardBean(Parcel in) {
        // A typed list stores no per-element class name, so reading needs the matching CREATOR.
        // NewsItemBean.CREATOR here must match the writeTypedList(contentList) call in
        // writeToParcel.
        this.contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.logo = in.readString();
        this.title = in.readString();
        this.cloudRctmentBeans = in.createTypedArrayList(CloudRctBean.CREATOR);
        this.minshengBeans = in.createTypedArrayList(MinshengBean.CREATOR);
        this.cardType = in.readInt();
        // substation is stored as one byte: 1 for true, 0 for false. Any nonzero byte reads back
        // as true.
        this.substation = in.readByte() != 0;
        this.channelId = in.readString();
        this.fromChannelName = in.readString();
        this.id = in.readString();
        this.logoRes = in.readInt();
        this.showType = in.readString();
        this.headImg = in.readString();
        this.channelCode = in.readString();
        // readArrayList reads what writeList stored, where each element carries a type tag and,
        // for Parcelables, a class name. StyleCardBean's class loader resolves those classes. The
        // result is an untyped ArrayList assigned without element checks, so it holds whatever was
        // written.
        this.channelBeans = in.readArrayList(getClass().getClassLoader());
        this.jsonPath = in.readString();
        this.description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.contentList);
        dest.writeString(this.logo);
        dest.writeString(this.title);
        dest.writeTypedList(this.cloudRctmentBeans);
        dest.writeTypedList(this.minshengBeans);
        dest.writeInt(this.cardType);
        dest.writeByte((byte) (this.substation ? 1 : 0));
        dest.writeString(this.channelId);
        dest.writeString(this.fromChannelName);
        dest.writeString(this.id);
        dest.writeInt(this.logoRes);
        dest.writeString(this.showType);
        dest.writeString(this.headImg);
        dest.writeString(this.channelCode);
        // writeList stores type information for each element, unlike the typed lists above. That
        // is why the constructor needs a class loader here rather than a CREATOR.
        dest.writeList(this.channelBeans);
        dest.writeString(this.jsonPath);
        dest.writeString(this.description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StyleCardBean> CREATOR = new Parcelable.Creator<StyleCardBean>() {
        @Override
        public StyleCardBean createFromParcel(Parcel in) {
            return new StyleCardBean(in);
        }

        @Override
        public StyleCardBean[] newArray(int size) {
            return new StyleCardBean[size];
        }
    };
}
