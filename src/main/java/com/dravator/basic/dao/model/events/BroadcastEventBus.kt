package com.dravator.basic.dao.model.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * An in-process event stream for coroutine collectors: every collector sees each event posted
 * while it collects. Posting never suspends; when a collector is too slow the oldest events
 * waiting for it are dropped.
 */
object BroadcastEventBus {
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 64, onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)

    val events: SharedFlow<Any> = flow.asSharedFlow()

    fun postEvent(event: Any) {
        flow.tryEmit(event)
    }
}
