package news.fragment

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.dravator.basic.dao.model.response.recommend.DiscoveryItem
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
 * Sends a GET request to [url] and converts the response into a list of [DiscoveryItem].
 *
 * Cancellation and network exceptions are rethrown; any other failure while converting
 * is wrapped in a [ConvertException].
 */
internal class DiscoveryRequest(
    private val url: String,
    private val params: Any?,
    private val configure: (UrlRequest.() -> Unit)?
) {
    /**
     * Element types are erased at runtime, so this cast only checks for a List; a wrong element
     * type fails later, when an item is read.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun request(scope: CoroutineScope): List<DiscoveryItem> {
        r2_2.A(scope.coroutineContext)

        val request = UrlRequest()
        request.X(url)
        request.U(Method.GET)
        request.O(scope.coroutineContext[CoroutineExceptionHandler.Z3])
        request.g0(params)
        // Runs after URL, method and params are set, so it can add to or override them.
        configure?.invoke(request)
        NetConfig.INSTANCE.i()?.a(request)

        e_2.k(request.o(), typeOf<List<DiscoveryItem>>())

        val networkRequest = request.g()
        // This call is outside the try, so a failure here is thrown as is, not wrapped in
        // ConvertException.
        val response = request.n().newCall(networkRequest).execute()
        try {
            val result: Any? = f_2.a(response.request())
                .a(b0_2.f(typeOf<List<DiscoveryItem>>()), response)
            return result as List<DiscoveryItem>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
