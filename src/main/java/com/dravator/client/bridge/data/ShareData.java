package com.dravator.client.bridge.data;

/**
 * What a web page hands to the JS bridge's "share" call: the title, summary, address and picture
 * of what it wants shared (read from the call's JSON by name).
 */
public class ShareData {
    public String title;
    public String description;
    public String url;
    public String image;
}
