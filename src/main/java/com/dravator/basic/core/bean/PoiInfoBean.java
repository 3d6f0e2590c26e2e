package com.dravator.basic.core.bean;

import com.amap.api.services.core.PoiItem;

/**
 * A place of the address picker's list and whether it is the one picked.
 */
public class PoiInfoBean {
    public PoiItem poiInfo;
    public boolean isSelect;

    public PoiItem getPoiInfo() {
        return poiInfo;
    }

    public void setPoiInfo(PoiItem poiInfo) {
        this.poiInfo = poiInfo;
    }

    public boolean getIsSelect() {
        return isSelect;
    }
}
