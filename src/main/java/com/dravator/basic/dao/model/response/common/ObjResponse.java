/*
 * Wraps one boolean result in the field obj, with only a getter.
 */
package com.dravator.basic.dao.model.response.common;

public class ObjResponse {
    private boolean obj;

    public boolean isObj() {
        return obj;
    }
}
