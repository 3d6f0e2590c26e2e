/*
 * Read-only holder for an image as original and thumbnail strings, plus a selected flag that has
 * no setter.
 */
package com.dravator.basic.dao.model.response.live;

public class LiveReportPictureBean {
    private String original;
    private String thumbnail;
    private boolean selected;

    public String getOriginal() {
        return original;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isSelected() {
        return selected;
    }
}
