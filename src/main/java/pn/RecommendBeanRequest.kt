/*
 * Performs one GET request and returns its body converted to MediaRecommendBean. The request is
 * built in a fixed order: path and method, the caller's exception handler and tag, the caller's
 * block, then the global request interceptor, so the interceptor sees what the block set.
 * call.execute blocks the calling thread, which is why MediaFragment2 calls it on Dispatchers.IO.
 */
package pn

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.dravator.basic.dao.model.response.appService.MediaRecommendBean
import kotlinx.coroutines.CoroutineExceptionHandler
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import com.drake.net.request.setKType
import com.drake.net.request.converter

@OptIn(ExperimentalStdlibApi::class)
suspend fun RecommendBeanRequest(
    url: String,
    param: Any? = null,
    block: (UrlRequest.() -> Unit)? = null
): MediaRecommendBean {
    val coroutineContext = coroutineContext
    // Throws at once if the coroutine is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    val urlRequest = UrlRequest()
    urlRequest.setPath(url)
    urlRequest.method = Method.GET
    val exceptionHandler = coroutineContext[CoroutineExceptionHandler.Key]
    urlRequest.setGroup(exceptionHandler)
    urlRequest.tag(param)
    block?.invoke(urlRequest)
    val interceptor = com.drake.net.NetConfig.requestInterceptor
    interceptor?.interceptor(urlRequest)
    // The target type is stored before buildRequest so the converter can read it back.
    urlRequest.okHttpRequest.setKType(typeOf<MediaRecommendBean>())
    val request = urlRequest.buildRequest()
    val call = urlRequest.okHttpClient.newCall(request)
    val response = call.execute()
    try {
        val converter = response.request.converter()
        return converter.onConvert<Any>(typeOf<MediaRecommendBean>().javaType, response) as MediaRecommendBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
