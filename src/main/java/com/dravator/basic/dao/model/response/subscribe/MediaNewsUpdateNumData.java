/*
 * Holds an update count as a string, with no setter or constructor.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class MediaNewsUpdateNumData {
    private String updateCount;

    public String getUpdateCount() {
        return updateCount;
    }
}
