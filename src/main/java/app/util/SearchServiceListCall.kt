/*
 * Sends a POST that blocks the calling thread inside a coroutine and converts the response into a
 * list of SearchServiceItem. The request is set up in a fixed order: path, method, group, tag, the
 * caller's block, then the global interceptor. Because of that order, the interceptor sees what
 * the block set.
 */
package app.util

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.dravator.basic.dao.model.response.search.SearchServiceItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Synchronous POST request whose response is converted into a list of [SearchServiceItem].
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.SearchServiceListCall(url: String, param: Any?, block: (BodyRequest.() -> Unit)?): List<SearchServiceItem> {
    // Fails at once if the coroutine is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    val bodyRequest = BodyRequest()
    bodyRequest.setPath(url)
    bodyRequest.method = Method.POST
    bodyRequest.setGroup(coroutineContext[CoroutineExceptionHandler])
    bodyRequest.setTag(param)
    block?.invoke(bodyRequest)
    NetConfig.requestInterceptor?.interceptor(bodyRequest)
    // The target list type is attached so the configured converter knows which generic type to
    // produce.
    bodyRequest.okHttpRequest.setKType(typeOf<List<SearchServiceItem>>())
    val request = bodyRequest.buildRequest()
    // execute sits outside the try, so failures from the call itself are not wrapped in
    // ConvertException.
    val response = bodyRequest.okHttpClient.newCall(request).execute()
    try {
        return response.request.converter()
                .onConvert<List<SearchServiceItem>>(typeOf<List<SearchServiceItem>>().javaType, response) as List<SearchServiceItem>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // any other converter failure is reported as a conversion error
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
