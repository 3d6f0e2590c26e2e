package event;

/**
 * Posted by BaseActivity when the app comes back after more than 30 seconds in the background (or on
 * the first entry of a screen that requires the lock).
 */
public class BackgroundTimeoutEvent {
}
