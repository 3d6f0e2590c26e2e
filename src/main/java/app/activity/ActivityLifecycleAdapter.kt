/*
 * Gives every Application.ActivityLifecycleCallbacks method an empty body, so that a subclass
 * overrides only the lifecycle events it needs.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * It is abstract only so that it must be subclassed; it declares no abstract members.
 */
abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
}
