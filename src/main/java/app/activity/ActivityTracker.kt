/*
 * Keeps weak references to activities in the order they were created and reports the most recent
 * one still alive. After register, the inner listener tracks each activity as it is created and
 * untracks it when it is destroyed. Both steps must run on the main thread, and they throw
 * otherwise. Because the references are weak, a collected activity stops being returned by
 * getTopActivity even before its reference is removed.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import java.lang.ref.WeakReference

class ActivityTracker {

    /**
     * The oldest entry is first. A reference whose activity was collected stays in the list until
     * untrack finds its activity.
     */
    private val activities = mutableListOf<WeakReference<Activity>>()
    val lifecycleListener = LifecycleListener()

    fun track(activity: Activity): Unit = with(activity) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The list has no locking, so all changes are kept on the main thread.
            throw IllegalStateException("Must in Main Thread!")
        }
        activities.add(WeakReference(this))
    }

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(lifecycleListener)
    }

    fun unregister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleListener)
    }

    private fun untrack(activity: Activity): Unit = with(activity) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Must in Main Thread!")
        }
        removeReference(activities, activity)
    }

    private fun <T> removeReference(list: MutableList<WeakReference<T>>, needle: T) {
        // The match is by identity, and only the first match is removed. An activity tracked twice
        // therefore keeps one entry.
        val reference = list.firstOrNull { it.get() === needle }
        reference?.let { list.remove(it) }
    }


    /**返回最近加入且尚未被回收的Activity*/
    fun getTopActivity(): Activity? {
        // The walk goes from newest to oldest and skips cleared references. The result is null
        // when the list is empty or every reference is cleared.
        return activities.reversed().mapNotNull { it.get() }.firstOrNull()
    }

    inner class LifecycleListener : ActivityLifecycleAdapter() {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            track(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            untrack(activity)
        }

    }
}
