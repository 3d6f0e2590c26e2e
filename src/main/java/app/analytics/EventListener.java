/*
 * Callback that Analytics.notifyListeners invokes with an event code and object id.
 */
package app.analytics;

public interface EventListener {
    void onEvent(@EventCodes String eventCode, String objectId);
}
