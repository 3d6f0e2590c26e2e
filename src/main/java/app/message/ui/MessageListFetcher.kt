/*
 * Builds a GET request for the given path, runs it synchronously on the OkHttp client and converts
 * the response body into MessageData. The caller's block runs before the global request
 * interceptor, so the interceptor sees the caller's parameters. Cancellation and network
 * exceptions pass through unchanged, and any other converter failure is wrapped in a
 * ConvertException that keeps the response.
 */
package app.message.ui

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.dravator.basic.dao.model.response.msg.MessageData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import com.drake.net.request.UrlRequest
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.drake.net.request.setKType
import com.drake.net.request.converter

// Executes a blocking GET request and converts the response body into MessageData
@OptIn(ExperimentalStdlibApi::class)
suspend fun fetchMessageList(url: String,tag: Any?, block: ((UrlRequest) -> Unit)?): MessageData {
    // Fails fast if the calling coroutine is already cancelled, before any request is built.
    currentCoroutineContext().ensureActive()
    val builder = com.drake.net.request.UrlRequest()
    builder.setPath(url)
    builder.method = com.drake.net.request.Method.GET
    // Reads the exception handler from the current coroutine context; the value is null when the
    // context has none.
    builder.setGroup(kotlin.coroutines.coroutineContext[CoroutineExceptionHandler.Key])
    builder.tag(tag)
    block?.invoke(builder)
    val interceptor = com.drake.net.NetConfig.requestInterceptor
    interceptor?.interceptor(builder)
    val request = builder.okHttpRequest
    // Records the target type on the request before buildRequest runs, so the built request
    // carries the type the converter needs.
    request.setKType(typeOf<MessageData>())
    val okRequest = builder.buildRequest()
    // execute blocks the current thread until the response arrives, so callers dispatch this onto
    // an IO thread.
    val response = builder.okHttpClient.newCall(okRequest).execute()
    try {
        // Takes the converter from the request that was actually sent, then casts its result to
        // MessageData.
        return response.request.converter().onConvert<Any>(typeOf<MessageData>().javaType, response) as MessageData
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // A ClassCastException from the cast above also lands here and is wrapped.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
