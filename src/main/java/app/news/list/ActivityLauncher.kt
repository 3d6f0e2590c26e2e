/*
 * Starts a screen for a result from a fragment or activity at any point, without registering a
 * launcher in advance. Every public entry ends in start, which registers a fresh entry under a
 * counter-made key and launches it. When the result arrives, the entry is unregistered before the
 * callback runs.
 */
package app.news.list

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts a screen for a result at any time (not only before the caller is started): each launch
 * registers a one-shot entry in the activity's result registry, hands the result to the callback
 * and unregisters.
 */
object ActivityLauncher {
    /**
     * incrementAndGet yields 1, 2, 3 and so on, so each launch gets its own registry key.
     */
    private val next = AtomicInteger()

    @JvmStatic
    fun launchForResult(fragment: Fragment, intent: Intent, callback: (ActivityResult) -> Unit) {
        launchForResult(fragment, intent, null, callback)
    }

    @JvmStatic
    fun launchForResult(
        fragment: Fragment,
        intent: Intent,
        options: ActivityOptionsCompat?,
        callback: (ActivityResult) -> Unit
    ) {
        // requireActivity throws when the fragment is not attached, so this must be called while
        // it is attached.
        start(fragment.requireActivity(), intent, options) { callback(it) }
    }

    @JvmStatic
    fun startForResult(fragment: Fragment, intent: Intent, callback: (ActivityResult) -> Unit) {
        launchForResult(fragment, intent, null, callback)
    }

    @JvmStatic
    fun launch(activity: ComponentActivity, intent: Intent, callback: (ActivityResult?) -> Unit) {
        start(activity, intent, null) { callback(it) }
    }

    private fun start(
        activity: ComponentActivity,
        intent: Intent,
        options: ActivityOptionsCompat?,
        callback: (ActivityResult) -> Unit
    ) {
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "app.news.list.ActivityLauncher#" + next.incrementAndGet(),
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            callback(result)
        }
        launcher.launch(intent, options)
    }
}
