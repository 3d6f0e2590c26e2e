package app.util

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.dravator.basic.common.bean.AudioNewsItem
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the list is parsed; params is used as the request path.
 */
suspend fun CoroutineScope.audioNewsRequest(
    params: String,
    param: Any?,
    block: (UrlRequest.() -> Unit)?
): List<AudioNewsItem> {
    return Get<List<AudioNewsItem>>(params, param, block).await()
}
