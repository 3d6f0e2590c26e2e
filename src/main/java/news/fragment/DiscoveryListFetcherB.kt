/*
 * Issues a blocking GET to the given path and decodes the body as a list of discovery items.
 * Request setup runs in this order: path, method, group and tag, then caller params, then the
 * global interceptor. Cancellation and NetException reach the caller as thrown, and every other
 * throwable from conversion is wrapped in a ConvertException together with the response.
 */
package news.fragment

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.dravator.basic.dao.model.response.recommend.DiscoveryItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.ensureActive
import com.drake.net.request.setKType
import com.drake.net.request.converter

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.fetchDiscoveryListB(path: String, tag: Any?, params: ((UrlRequest) -> Unit)?):
        List<DiscoveryItem> {
	// Nothing is built or sent if the scope was cancelled beforehand.
	coroutineContext.ensureActive()
	val request = UrlRequest().apply {
		setPath(path)
		method = Method.GET
		setGroup(coroutineContext[CoroutineExceptionHandler])
		tag(tag)
		params?.invoke(this)
		// Runs after the caller's params, so it sees the parameters they added.
		com.drake.net.NetConfig.requestInterceptor?.interceptor(this)
		okHttpRequest.setKType(typeOf<List<DiscoveryItem>>())
	}
	// execute() blocks until the response arrives.
	val response = request.okHttpClient.newCall(request.buildRequest()).execute()
	// converter failures other than cancellation and network errors are wrapped
	try {
		return response.request.converter().onConvert<Any>(typeOf<List<DiscoveryItem>>().javaType, response) as List<DiscoveryItem>
	} catch (e: CancellationException) {
		throw e
	} catch (e: NetException) {
		throw e
	} catch (e: Throwable) {
		throw ConvertException(response, "An unexpected error occurred in the converter", e)
	}
}
