package loading;

/**
 * Whether a page shows its loading state while its first data loads, or nothing.
 */
public enum LoadingMode {
    SHOW,
    NONE
}
