/*
 * Keeps one shared tracker that the application registers for its activity callbacks; only start
 * and stop matter, and the other callbacks do nothing. startedCount is the shared state: each
 * start adds one, each stop takes one, and listeners added through addListener hear only the 0 to
 * 1 and 1 to 0 edges. Call init with the Application before relying on isForeground; until then
 * the count stays 0.
 */
package com.dravator.xinhuasdk.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the started activities of the app: when the first one starts the app comes to the foreground,
 * when the last one stops it goes to the background; the listeners hear both with that activity.
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public interface OnAppStateChangedListener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

    public static AppLifecycleTracker instance;

    public final List<OnAppStateChangedListener> listeners = new ArrayList<>();
    public int startedCount;

    public static synchronized AppLifecycleTracker getInstance() {
        if (instance == null) {
            instance = new AppLifecycleTracker();
        }
        return instance;
    }

    /** Registers the tracker with the application (once). */
    public static void init(Application application) {
        // Removing first means a second init call does not register the same tracker twice, which
        // would count each start and stop double.
        application.unregisterActivityLifecycleCallbacks(getInstance());
        application.registerActivityLifecycleCallbacks(getInstance());
    }

    public void addListener(OnAppStateChangedListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnAppStateChangedListener listener) {
        listeners.remove(listener);
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
        // Going from screen A to screen B, B starts (count 2) before A stops (back to 1), so
        // switching screens fires neither callback.
        if (startedCount == 1) {
            // Iterates over a copy so a listener may add or remove listeners inside its callback
            // without breaking the loop.
            for (OnAppStateChangedListener listener : new ArrayList<>(listeners)) {
                listener.onForeground(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // A stop with no counted start, such as one from an activity started before init, leaves
        // the count at 0 and notifies no one.
        if (startedCount > 0) {
            startedCount--;
            if (startedCount == 0) {
                for (OnAppStateChangedListener listener : new ArrayList<>(listeners)) {
                    listener.onBackground(activity);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
