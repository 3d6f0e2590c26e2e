package pn

import c00.l1_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.dravator.basic.dao.model.response.appService.MediaRecommendBean
import h30.p0_2
import h30.r2_2
import k7.d_2
import k7.e_2
import k7.f_2
import k7.g_2
import m00.b0_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Suspending GET that returns the response body converted to MediaRecommendBean. The block runs
 * after url, method and param are set.
 */
suspend fun RecommendBeanRequest(
    url: String,
    param: Any? = null,
    block: (g_2.() -> Unit)? = null
): MediaRecommendBean {
    val coroutineContext = coroutineContext
    r2_2.A(coroutineContext)
    val ktHttpRequestPart = g_2()
    ktHttpRequestPart.X(url)
    ktHttpRequestPart.U(d_2.GET)
    val s = coroutineContext[p0_2.Z3]
    ktHttpRequestPart.O(s)
    ktHttpRequestPart.g0(param)
    block?.invoke(ktHttpRequestPart)
    val listener = y6.c_2.a_5.i()
    listener?.a(ktHttpRequestPart)
    e_2.k(ktHttpRequestPart.o(), l1_2.A(MediaRecommendBean::class.java))
    val request = ktHttpRequestPart.g()
    val converter2 = ktHttpRequestPart.n().newCall(request)
    val execute = converter2.execute()
    // Only the conversion is wrapped. Cancellation and NetException pass through unchanged, and
    // any other failure, including a failed cast, becomes a ConvertException that carries the
    // response.
    try {
        val converter3 = f_2.a(execute.request())
        return converter3.a(b0_2.f(l1_2.A(MediaRecommendBean::class.java)), execute) as MediaRecommendBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(execute, "An unexpected error occurred in the converter", e)
    }
}
