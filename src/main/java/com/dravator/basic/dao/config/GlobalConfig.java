package com.dravator.basic.dao.config;

/**
 * Values shared by the screens while the app runs.
 */
public class GlobalConfig {

    /** The style card whose topic page is open. */
    public static String currentStyleCardId;
}
