package com.dravator.basic.dao.model.params.appService;

/**
 * A click on a discovery-feed item, reported for the feed recommendations.
 */
public class FaxianClickParam {
    public String id;
    public String fromSource;
    public String m2oId;
    public String deviceId;

    public FaxianClickParam() {
    }

    public FaxianClickParam(String m2oId, String id, String fromSource, String deviceId) {
        this.m2oId = m2oId;
        this.id = id;
        this.fromSource = fromSource;
        this.deviceId = deviceId;
    }
}
