// Stands in for Drake Net's (not served) scope functions: each starts a coroutine on the main thread whose
// failures (other than cancellation) are caught and logged instead of crashing; the *Life forms are cancelled
// when their LifecycleOwner reaches the given event (ON_DESTROY by default). The *Net forms are for blocks that
// make requests and log the failure as a request failure.
package com.drake.net.utils

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

private const val TAG = "Net"

fun scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job = start(dispatcher, "scope failed", null, Lifecycle.Event.ON_DESTROY, block)

fun scopeNet(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job = start(dispatcher, "request failed", null, Lifecycle.Event.ON_DESTROY, block)

fun LifecycleOwner.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job = start(dispatcher, "scope failed", this, lifeEvent, block)

fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job = start(dispatcher, "request failed", this, lifeEvent, block)

/** Runs [block] when the scope's work fails, with the failure; a cancellation is no failure. */
fun Job.catch(block: (Throwable) -> Unit): Job = apply {
    invokeOnCompletion { if (it != null && it !is CancellationException) block(it) }
}

/** Runs [block] when the scope's work ends, however it ends, with its failure or null. */
fun Job.finally(block: (Throwable?) -> Unit): Job = apply { invokeOnCompletion { block(it) } }

private fun start(
    dispatcher: CoroutineDispatcher,
    failure: String,
    owner: LifecycleOwner?,
    lifeEvent: Lifecycle.Event,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val handler = CoroutineExceptionHandler { _, e -> Log.e(TAG, failure, e) }
    val scope = CoroutineScope(dispatcher + SupervisorJob() + handler)
    owner?.lifecycle?.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == lifeEvent) {
                source.lifecycle.removeObserver(this)
                scope.cancel()
            }
        }
    })
    return scope.launch { block() }
}
