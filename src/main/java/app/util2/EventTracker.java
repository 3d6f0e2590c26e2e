/*
 * Static event-recording entry points, one per kind of event. Each record method ignores its
 * argument and calls sendPending. sendPending, flush, clearQueue and reset all have empty bodies,
 * so no call here has any effect and no setup or call order is needed.
 */
package app.util2;

public class EventTracker {
    public static void recordAppOpen() {
        EventTracker.sendPending();
    }

    public static void recordPageEnter() {
        EventTracker.sendPending();
    }

    public static void recordEvent(String event) {
        EventTracker.sendPending();
    }

    public static void recordPageExit() {
        EventTracker.sendPending();
    }

    public static void recordLogin() {
        EventTracker.sendPending();
    }

    public static void recordShare(String platform) {
        EventTracker.sendPending();
    }

    public static void recordPurchase() {
        EventTracker.sendPending();
    }

    public static void recordRegister() {
        EventTracker.sendPending();
    }

    public static void recordLogout() {
        EventTracker.sendPending();
    }

    public static void recordError(String message) {
        EventTracker.sendPending();
    }

    public static void recordCollect() {
        EventTracker.sendPending();
    }

    public static void recordPraise() {
        EventTracker.sendPending();
    }

    /**
     * The single method that every record call goes through.
     */
    public static void sendPending() {
    }

    public static void flush() {
    }

    public static void clearQueue() {
    }

    public static void reset() {
    }
}
