/*
 * Holds a path, a public filePath string and an integer type, where path can be both read and set
 * but type can only be set.
 */
package com.dravator.basic.dao.model.response.material;

public class MaterialBean {
    private String path;
    public String filePath;
    private int type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }
}
