/*
 * Holds link, date, cover and title; only title has accessors, and they reach the same public
 * field.
 */
package com.dravator.basic.dao.model.response.wallet;

public class WalletDialogBean {
    public String link;
    public String date;
    public String cover;
    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
