package app.update;

import com.vector.update_app.UpdateAppManager;

/**
 * The answer of UpdateAppManager.checkNewApp (update_app's callback in the app's fork). Callers override either
 * hasNewApp/noNewApp or onUpdate/onNoUpdate; the first pair hands on to the second.
 */
public class UpdateCallback {

    /** A newer version is there; by default hands on to onUpdate. */
    public void hasNewApp(UpdateInfo updateApp, UpdateAppManager updateAppManager) {
        onUpdate(updateApp, updateAppManager);
    }

    /** No newer version (or the check failed); by default hands on to onNoUpdate. */
    public void noNewApp() {
        onNoUpdate();
    }

    public void onUpdate(UpdateInfo update, UpdateAppManager manager) {
    }

    public void onNoUpdate() {
    }
}
