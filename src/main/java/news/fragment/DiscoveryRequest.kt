/*
 * Builds one GET call for discovery items, runs it synchronously, and passes the response to the
 * converter attached to the request, expecting a list of discovery items. The caller's scope must
 * still be active, and its exception handler, if any, becomes the request's group.
 */
package news.fragment

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.dravator.basic.dao.model.response.recommend.DiscoveryItem
import kotlinx.coroutines.CoroutineExceptionHandler
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.NetConfig
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import com.drake.net.request.setKType
import com.drake.net.request.converter

/**
 * Sends a GET request to [url] and converts the response into a list of [DiscoveryItem].
 *
 * Cancellation and network exceptions are rethrown; any other failure while converting
 * is wrapped in a [ConvertException].
 */
internal class DiscoveryRequest(
    private val url: String,
    private val params: Any?,
    private val configure: (UrlRequest.() -> Unit)?
) {
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun request(scope: CoroutineScope): List<DiscoveryItem> {
        // Throws CancellationException right away if the scope is already cancelled, so no request
        // is built or sent.
        scope.coroutineContext.ensureActive()

        val request = UrlRequest()
        request.setPath(url)
        request.method = Method.GET
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler.Key])
        request.tag(params)
        configure?.invoke(request)
        // The global interceptor runs after the configure block, so its changes win over the
        // caller's.
        NetConfig.requestInterceptor?.interceptor(request)

        request.okHttpRequest.setKType(typeOf<List<DiscoveryItem>>())

        val networkRequest = request.buildRequest()
        // execute() blocks the calling thread until the response arrives, so call this from a
        // background dispatcher such as Dispatchers.IO.
        val response = request.okHttpClient.newCall(networkRequest).execute()
        try {
            val result: Any? = response.request.converter()
                .onConvert<Any>(typeOf<List<DiscoveryItem>>().javaType, response)
            return result as List<DiscoveryItem>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
