/*
 * Carries a single integer id that is exposed read-only through getId.
 */
package com.dravator.basic.dao.model.response.main;

public class AuxiliaryData {
    private int id;

    public int getId() {
        return id;
    }
}
