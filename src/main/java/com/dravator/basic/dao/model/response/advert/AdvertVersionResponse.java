/*
 * Carries a single version string, readable only through its getter.
 */
package com.dravator.basic.dao.model.response.advert;

public class AdvertVersionResponse {
    private String version;

    public String getVersion() {
        return version;
    }
}
