/*
 * Runs a typed GET in the receiver scope and waits for its result.
 */
package app.util

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.dravator.basic.common.bean.AudioNewsItem
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the list is parsed.
 */
suspend fun CoroutineScope.audioNewsRequest(
    path: String,
    tag: Any?,
    block: (UrlRequest.() -> Unit)?
): List<AudioNewsItem> {
    // Await rethrows any failure of the request.
    return Get<List<AudioNewsItem>>(path, tag, block).await()
}
