package pn

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.dravator.basic.dao.model.response.appService.UgcDataList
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

/**
 * Suspending GET that returns the response body converted to UgcDataList. The block runs after
 * url, method and param are set, as the paging fields are added by the caller.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun UgcDataListRequest(
    url: String,
    param: Any? = null,
    block: (UrlRequest.() -> Unit)? = null
): UgcDataList {
    val coroutineContext = coroutineContext
    coroutineContext.ensureActive()
    val ktHttpRequestPart = UrlRequest()
    ktHttpRequestPart.setPath(url)
    ktHttpRequestPart.method = Method.GET
    val s = coroutineContext[CoroutineExceptionHandler.Key]
    ktHttpRequestPart.setGroup(s)
    ktHttpRequestPart.tag(param)
    block?.invoke(ktHttpRequestPart)
    val listener = com.drake.net.NetConfig.requestInterceptor
    listener?.interceptor(ktHttpRequestPart)
    ktHttpRequestPart.okHttpRequest.setKType(typeOf<UgcDataList>())
    val request = ktHttpRequestPart.buildRequest()
    val converter2 = ktHttpRequestPart.okHttpClient.newCall(request)
    val execute = converter2.execute()
    // Only the conversion is wrapped. Cancellation and NetException pass through unchanged, and
    // any other failure, including a failed cast, becomes a ConvertException that carries the
    // response.
    try {
        val converter3 = execute.request.converter()
        return converter3.onConvert<Any>(typeOf<UgcDataList>().javaType, execute) as UgcDataList
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(execute, "An unexpected error occurred in the converter", e)
    }
}
