/*
 * Performs a single synchronous GET for interaction entries and lets the request's converter turn
 * the response into a list of InteractInfoBean. The request is tied to the given scope: it refuses
 * to start once that scope is cancelled, and the scope's exception handler, when present, is set
 * as the request group.
 */
package news.fragment

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.dravator.basic.dao.model.response.appService.InteractInfoBean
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
 * Sends a GET request to [url] and converts the response into a list of [InteractInfoBean].
 *
 * Cancellation and network exceptions are rethrown; any other failure while converting
 * is wrapped in a [ConvertException].
 */
internal class InteractListRequest(
    private val url: String,
    private val params: Any?,
    private val configure: (UrlRequest.() -> Unit)?
) {
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun request(scope: CoroutineScope): List<InteractInfoBean> {
        // Cancellation is checked here, before anything is built or sent.
        scope.coroutineContext.ensureActive()

        val request = UrlRequest()
        request.setPath(url)
        request.method = Method.GET
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler.Key])
        request.tag(params)
        configure?.invoke(request)
        // Applied last among the setup steps, the shared interceptor can override both the
        // defaults and the configure block.
        NetConfig.requestInterceptor?.interceptor(request)

        request.okHttpRequest.setKType(typeOf<List<InteractInfoBean>>())

        val networkRequest = request.buildRequest()
        // Blocking call; the fragment runs it on Dispatchers.IO.
        val response = request.okHttpClient.newCall(networkRequest).execute()
        try {
            val result: Any? = response.request.converter()
                .onConvert<Any>(typeOf<List<InteractInfoBean>>().javaType, response)
            // The cast is unchecked: only that the result is a List is verified, not its element
            // type.
            return result as List<InteractInfoBean>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
