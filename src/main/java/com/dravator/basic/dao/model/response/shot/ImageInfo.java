/*
 * Mutable record of an image path, a second path string path_s, and integer width and height, each
 * of which has a setter; imgW and imgH stay 0 until they are set.
 */
package com.dravator.basic.dao.model.response.shot;

public class ImageInfo {
    private String path;
    private String path_s;
    private int imgW;
    private int imgH;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPath_s(String path_s) {
        this.path_s = path_s;
    }

    public int getImgW() {
        return imgW;
    }

    public void setImgW(int imgW) {
        this.imgW = imgW;
    }

    public int getImgH() {
        return imgH;
    }

    public void setImgH(int imgH) {
        this.imgH = imgH;
    }
}
