/*
 * Holds an entry's cover image, name and integer status, exposed through getters only, with no
 * setters.
 */
package com.dravator.basic.dao.model.response.news;

public class CloudEntryDetailResult {
    private String coverImg;
    private String name;
    private int entryStatus;

    public String getCoverImg() {
        return coverImg;
    }

    public String getName() {
        return name;
    }

    public int getEntryStatus() {
        return entryStatus;
    }
}
