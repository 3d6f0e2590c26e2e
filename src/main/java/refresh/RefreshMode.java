package refresh;

/**
 * Whether a list page offers pull-to-refresh and load-more: both, or neither.
 */
public enum RefreshMode {
    BOTH,
    NONE
}
