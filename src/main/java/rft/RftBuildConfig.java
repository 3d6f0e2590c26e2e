/*
 * Fixed constants for a release build with debugging off.
 */
package rft;

public final class RftBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dravator.basic.rft";
    public static final String BUILD_TYPE = "release";
}
