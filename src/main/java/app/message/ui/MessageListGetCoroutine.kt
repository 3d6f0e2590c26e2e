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

// Executes a blocking GET request and converts the response body into MessageData
@OptIn(ExperimentalStdlibApi::class)
suspend fun MessageListGetCoroutine(url: String,params: Any?, block: ((UrlRequest) -> Unit)?): MessageData {
    // Stops before any request is built if the calling coroutine is already cancelled.
    currentCoroutineContext().ensureActive()
    val builder = com.drake.net.request.UrlRequest()
    builder.X(url)
    builder.U(com.drake.net.request.Method.GET)
    builder.O(kotlin.coroutines.coroutineContext[CoroutineExceptionHandler.Z3])
    builder.g0(params)
    // Runs after the default params are set, so the caller's query parameters are added on top.
    block?.invoke(builder)
    val converter = com.drake.net.NetConfig.INSTANCE.i()
    converter?.a(builder)
    val request = builder.o()
    k7.e_2.k(request, typeOf<MessageData>())
    val okRequest = builder.g()
    // execute() blocks the calling thread, so callers run this on a background dispatcher.
    val response = builder.n().newCall(okRequest).execute()
    try {
        return k7.f_2.a(response.request()).a(typeOf<MessageData>().javaType, response) as MessageData
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
