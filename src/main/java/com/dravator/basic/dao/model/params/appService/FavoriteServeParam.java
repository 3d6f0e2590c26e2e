/*
 * Holds a serve id, an m2oId and an int type. All three are public and also reachable through
 * getters and setters, with no checks on any value.
 */
package com.dravator.basic.dao.model.params.appService;

public class FavoriteServeParam {
    public String serveId;
    public String m2oId;
    public int type;

    public String getServeId() {
        return serveId;
    }

    public void setServeId(String serveId) {
        this.serveId = serveId;
    }

    public String getM2oId() {
        return m2oId;
    }

    public void setM2oId(String m2oId) {
        this.m2oId = m2oId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
