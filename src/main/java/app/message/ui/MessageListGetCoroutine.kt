package app.message.ui

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.dravator.basic.dao.model.response.msg.MessageData
import h30.p0_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import k7.g_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// Executes a blocking GET request and converts the response body into MessageData
@OptIn(ExperimentalStdlibApi::class)
suspend fun MessageListGetCoroutine(url: String,params: Any?, block: ((g_2) -> Unit)?): MessageData {
    // Stops before any request is built if the calling coroutine is already cancelled.
    currentCoroutineContext().ensureActive()
    val builder = k7.g_2()
    builder.X(url)
    builder.U(k7.d_2.GET)
    builder.O(kotlin.coroutines.coroutineContext[p0_2.Z3])
    builder.g0(params)
    // Runs after the default params are set, so the caller's query parameters are added on top.
    block?.invoke(builder)
    val converter = y6.c_2.a_5.i()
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
