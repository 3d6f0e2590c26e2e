package news.fragment

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.dravator.basic.dao.model.response.appService.InteractInfoBean
import kotlinx.coroutines.CoroutineExceptionHandler
import h30.r2_2
import com.drake.net.request.Method
import k7.e_2
import k7.f_2
import com.drake.net.request.UrlRequest
import m00.b0_2
import com.drake.net.NetConfig
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope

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
    /**
     * Erasure means the cast checks only for List; a mismatched element type fails when an element
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun request(scope: CoroutineScope): List<InteractInfoBean> {
        r2_2.A(scope.coroutineContext)

        val request = UrlRequest()
        request.X(url)
        request.U(Method.GET)
        request.O(scope.coroutineContext[CoroutineExceptionHandler.Z3])
        request.g0(params)
        // Applied after the defaults, so the builder's parameters win over those set above.
        configure?.invoke(request)
        NetConfig.INSTANCE.i()?.a(request)

        e_2.k(request.o(), typeOf<List<InteractInfoBean>>())

        val networkRequest = request.g()
        // Executed before the try, so errors from the call propagate unwrapped instead of as
        // ConvertException.
        val response = request.n().newCall(networkRequest).execute()
        try {
            val result: Any? = f_2.a(response.request())
                .a(b0_2.f(typeOf<List<InteractInfoBean>>()), response)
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
