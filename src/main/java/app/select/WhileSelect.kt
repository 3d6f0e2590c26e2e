package app.select

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.select

/**
 * crossinline is required because builder is handed on to select instead of being called directly
 * here.
 */
@InternalCoroutinesApi
suspend inline fun whileSelect(crossinline builder: SelectBuilder<Boolean>.() -> Unit): Unit {
    while(true) {
        // Each round builds a fresh select; the loop goes on while the winning clause returns true
        if (!select<Boolean>(builder)) {
            break
        }
    }
}
