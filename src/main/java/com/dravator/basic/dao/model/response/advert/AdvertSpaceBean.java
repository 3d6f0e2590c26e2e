/*
 * Describes one advert space by its spaceCode: its adverts plus skip support, display duration and
 * whetherSetSkip. AdvertBean can also hold the last two through its setters. All fields here are
 * read-only.
 */
package com.dravator.basic.dao.model.response.advert;

import java.util.List;

public class AdvertSpaceBean {
    private List<AdvertBean> advertList;
    private boolean supportSkip;
    private int displayDuration;
    private String whetherSetSkip;
    private String spaceCode;

    public List<AdvertBean> getAdvertList() {
        return advertList;
    }

    public boolean isSupportSkip() {
        return supportSkip;
    }

    public int getDisplayDuration() {
        return displayDuration;
    }

    public String getWhetherSetSkip() {
        return whetherSetSkip;
    }

    public String getSpaceCode() {
        return spaceCode;
    }
}
