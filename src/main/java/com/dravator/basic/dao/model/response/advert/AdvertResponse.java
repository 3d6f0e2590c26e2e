/*
 * Wraps a list of advert spaces with a timestamp string and a local flag. The flag is the only
 * field with a setter.
 */
package com.dravator.basic.dao.model.response.advert;

import java.util.List;

public class AdvertResponse {
    private boolean local;
    private String timeStamp;
    private List<AdvertSpaceBean> data;

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public List<AdvertSpaceBean> getData() {
        return data;
    }
}
