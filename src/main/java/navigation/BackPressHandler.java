package navigation;

/**
 * A screen part that may consume the back press before its activity handles it.
 */
public interface BackPressHandler {
    /** Returns true when the back press was consumed. */
    boolean onBackPressed();
}
