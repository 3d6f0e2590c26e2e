/*
 * Tracks whether the app has any started activity and ends the analytics session when the app
 * comes back after more than 30 seconds with none started. activityCount rises on each start and
 * falls on each stop, and backgroundSinceMillis is stamped whenever the count reaches zero. On API
 * 26 and above it also attaches a fragment lifecycle listener to each created activity.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public int activityCount = 0;
    /**
     * Wall-clock time at which the count last reached zero, or 0 while in the foreground. Because
     * it starts at 0, the first start after launch never stops a session.
     */
    public long backgroundSinceMillis = 0;

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The platform fragment callbacks exist only from API 26, hence the guard. Passing
            // true also reports fragments nested inside other fragments.
            activity.getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentLifecycleAdapter(), true);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        // Coming back after more than 30 seconds in the background ends the current session
        if (this.activityCount == 0 && this.backgroundSinceMillis != 0) {
            // Example: stopped at 100000 ms and started again at 131000 ms gives 31000, which is
            // over the limit. A gap of exactly 30000 keeps the session.
            if (System.currentTimeMillis() - this.backgroundSinceMillis > 30000) {
                AnalyticsManager.getInstance().stopSession();
            }
            // Cleared in both cases so that later starts in the same foreground stretch do not
            // check again.
            this.backgroundSinceMillis = 0L;
        }
        this.activityCount++;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        int count = this.activityCount;
        // Keeps the count from going negative when a stop arrives without a counted start, as
        // happens if this tracker is registered after an activity has already started.
        if (count > 0) {
            this.activityCount = count - 1;
        }
        if (this.activityCount == 0) {
            this.backgroundSinceMillis = System.currentTimeMillis();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }
}
