/*
 * Holds the parameters of a recommendation request: platform, device and position ids, item and
 * page counts, a reload type, a channel name, two flags and a list of items to exclude. getMap
 * flattens all of them into strings, and the exclude list is sent as one JSON array. The Parcel
 * constructor and writeToParcel carry every field after the base part. The nested ExcludeIdsBean
 * list travels through the parcel as a typed list of its own.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;

public class GetNewsRecommmentDataParams extends BaseParam {
    private String platformId;
    private String devId;
    private String recPosId;
    private int itemNumber;
    private int pageNumber;
    private int reloadType;
    private String channelName;
    private boolean reload;
    private boolean card;
    /**
     * May be null. getMap and the parcel code both keep the null rather than turning it into an
     * empty list.
     */
    private List<GetNewsRecommmentDataParams.ExcludeIdsBean> excludeIds;

    public GetNewsRecommmentDataParams() {
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setRecPosId(String recPosId) {
        this.recPosId = recPosId;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setReloadType(int reloadType) {
        this.reloadType = reloadType;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setReload(boolean reload) {
        this.reload = reload;
    }

    public void setCard(boolean card) {
        this.card = card;
    }

    public void setExcludeIds(List<GetNewsRecommmentDataParams.ExcludeIdsBean> excludeIds) {
        this.excludeIds = excludeIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("platformId", platformId);
        map.put("devId", devId);
        map.put("recPosId", recPosId);
        map.put("itemNumber", String.valueOf(itemNumber));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("reloadType", String.valueOf(reloadType));
        map.put("channelName", channelName);
        // Booleans become "true" or "false", so an unset flag is sent as "false".
        map.put("reload", String.valueOf(reload));
        map.put("card", String.valueOf(card));
        // Gson writes the list as a JSON array of objects with appId, contentId and platformId
        // keys. A null list puts a null value under excludeIds, and an empty list sends "[]".
        map.put("excludeIds", excludeIds == null ? null : new Gson().toJson(excludeIds));
        return map;
    }

    public GetNewsRecommmentDataParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.devId = in.readString();
        this.recPosId = in.readString();
        this.itemNumber = in.readInt();
        this.pageNumber = in.readInt();
        this.reloadType = in.readInt();
        this.channelName = in.readString();
        // Booleans go through the parcel as one byte each, written as 1 or 0, and any non-zero
        // byte reads back as true.
        this.reload = in.readByte() != 0;
        this.card = in.readByte() != 0;
        // The list is rebuilt with ExcludeIdsBean.CREATOR. If writeToParcel wrote a null list,
        // this returns null, so the null round-trips.
        this.excludeIds = in.createTypedArrayList(GetNewsRecommmentDataParams.ExcludeIdsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.platformId);
        dest.writeString(this.devId);
        dest.writeString(this.recPosId);
        dest.writeInt(this.itemNumber);
        dest.writeInt(this.pageNumber);
        dest.writeInt(this.reloadType);
        dest.writeString(this.channelName);
        dest.writeByte((byte) (this.reload ? 1 : 0));
        dest.writeByte((byte) (this.card ? 1 : 0));
        // This must stay the last write, matching the last read in the Parcel constructor.
        dest.writeTypedList(this.excludeIds);
    }

    public static final Parcelable.Creator<GetNewsRecommmentDataParams> CREATOR = new Parcelable.Creator<GetNewsRecommmentDataParams>() {
        @Override
        public GetNewsRecommmentDataParams createFromParcel(Parcel in) {
            return new GetNewsRecommmentDataParams(in);
        }

        @Override
        public GetNewsRecommmentDataParams[] newArray(int size) {
            return new GetNewsRecommmentDataParams[size];
        }
    };

    /**
     * One entry of the exclude list. It is parcelled on its own as three strings, and Gson
     * serializes it in getMap.
     */
    public static class ExcludeIdsBean implements Parcelable {
        private String appId;
        private String contentId;
        private String platformId;

        public ExcludeIdsBean() {
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        public ExcludeIdsBean(Parcel in) {
            // The read order appId, contentId, platformId must match writeToParcel below.
            this.appId = in.readString();
            this.contentId = in.readString();
            this.platformId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.appId);
            dest.writeString(this.contentId);
            dest.writeString(this.platformId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<ExcludeIdsBean> CREATOR = new Parcelable.Creator<ExcludeIdsBean>() {
            @Override
            public ExcludeIdsBean createFromParcel(Parcel in) {
                return new ExcludeIdsBean(in);
            }

            @Override
            public ExcludeIdsBean[] newArray(int size) {
                return new ExcludeIdsBean[size];
            }
        };
    }
}
