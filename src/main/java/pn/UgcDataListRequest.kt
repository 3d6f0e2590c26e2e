package pn

import c00.l1_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.dravator.basic.dao.model.response.appService.UgcDataList
import kotlinx.coroutines.CoroutineExceptionHandler
import h30.r2_2
import com.drake.net.request.Method
import k7.e_2
import k7.f_2
import com.drake.net.request.UrlRequest
import m00.b0_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Suspending GET that returns the response body converted to UgcDataList. The block runs after
 * url, method and param are set, as the paging fields are added by the caller.
 */
suspend fun UgcDataListRequest(
    url: String,
    param: Any? = null,
    block: (UrlRequest.() -> Unit)? = null
): UgcDataList {
    val coroutineContext = coroutineContext
    r2_2.A(coroutineContext)
    val ktHttpRequestPart = UrlRequest()
    ktHttpRequestPart.X(url)
    ktHttpRequestPart.U(Method.GET)
    val s = coroutineContext[CoroutineExceptionHandler.Z3]
    ktHttpRequestPart.O(s)
    ktHttpRequestPart.g0(param)
    block?.invoke(ktHttpRequestPart)
    val listener = com.drake.net.NetConfig.INSTANCE.i()
    listener?.a(ktHttpRequestPart)
    e_2.k(ktHttpRequestPart.o(), l1_2.A(UgcDataList::class.java))
    val request = ktHttpRequestPart.g()
    val converter2 = ktHttpRequestPart.n().newCall(request)
    val execute = converter2.execute()
    // Only the conversion is wrapped. Cancellation and NetException pass through unchanged, and
    // any other failure, including a failed cast, becomes a ConvertException that carries the
    // response.
    try {
        val converter3 = f_2.a(execute.request())
        return converter3.a(b0_2.f(l1_2.A(UgcDataList::class.java)), execute) as UgcDataList
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(execute, "An unexpected error occurred in the converter", e)
    }
}
