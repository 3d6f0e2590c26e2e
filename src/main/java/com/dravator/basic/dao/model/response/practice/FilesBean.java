/*
 * Plain holder for one attachment's path, a second path_s value and a wh string, readable only
 * through getters.
 */
package com.dravator.basic.dao.model.response.practice;

public class FilesBean {
    private String path;
    private String path_s;
    private String wh;

    public String getPath() {
        return path;
    }

    public String getPath_s() {
        return path_s;
    }

    public String getWh() {
        return wh;
    }
}
