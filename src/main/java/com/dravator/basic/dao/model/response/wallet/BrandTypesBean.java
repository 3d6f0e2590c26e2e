/*
 * Holds a single name string, with no behaviour of its own.
 */
package com.dravator.basic.dao.model.response.wallet;

public class BrandTypesBean {
    public String name;
}
