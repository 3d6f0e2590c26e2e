package com.dravator.basic.common;

/**
 * Build settings of the app.
 */
public class AppConfig {

    /** A test build; off in the app as it ships. */
    public static final boolean IS_TEST_MODE = false;
}
