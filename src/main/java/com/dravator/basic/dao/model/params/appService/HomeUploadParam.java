/*
 * Holds an id and a special string, set directly or through the two-argument constructor.
 */
package com.dravator.basic.dao.model.params.appService;

public class HomeUploadParam {
    public String id;
    public String special;

    public HomeUploadParam() {
    }

    public HomeUploadParam(String id, String special) {
        this.id = id;
        this.special = special;
    }
}
