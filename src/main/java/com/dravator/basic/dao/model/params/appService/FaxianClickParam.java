package com.dravator.basic.dao.model.params.appService;

public class FaxianClickParam {
    public String m2oI;
    public String id;
    public String fromSource;
    public String deviceId2;

    public FaxianClickParam() {
    }

    public FaxianClickParam(String m2oI, String id, String fromSource, String deviceId2) {
        this.m2oI = m2oI;
        this.id = id;
        this.fromSource = fromSource;
        this.deviceId2 = deviceId2;
    }
}
