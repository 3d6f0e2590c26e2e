package com.dravator.client.ui.listener;

/**
 * Told the title of the page the client web view loaded.
 */
public interface OnReceiveWebTitleListener {
    void onReceiveWebTitle(String title);
}
