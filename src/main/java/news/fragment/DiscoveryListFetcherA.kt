package news.fragment

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.dravator.basic.dao.model.response.recommend.DiscoveryItem
import kotlinx.coroutines.CoroutineExceptionHandler
import h30.r2_2
import kotlinx.coroutines.CoroutineScope
import com.drake.net.request.Method
import k7.e_2
import k7.f_2
import com.drake.net.request.UrlRequest
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.fetchDiscoveryListA(path: String, tag: Any?, params: ((UrlRequest) -> Unit)?):
        List<DiscoveryItem> {
	r2_2.A(coroutineContext)
	val request = UrlRequest().apply {
		X(path)
		U(Method.GET)
		O(coroutineContext[CoroutineExceptionHandler])
		g0(tag)
		params?.invoke(this)
		com.drake.net.NetConfig.INSTANCE.i()?.a(this)
		e_2.k(o(), typeOf<List<DiscoveryItem>>())
	}
	val response = request.n().newCall(request.g()).execute()
	// converter failures other than cancellation and network errors are wrapped
	try {
		// typeOf keeps the List element type for the converter; the cast itself checks only List
		// at runtime.
		return f_2.a(response.request()).a(typeOf<List<DiscoveryItem>>().javaType, response) as List<DiscoveryItem>
	} catch (e: CancellationException) {
		// Rethrown unchanged so coroutine cancellation is not reported as a conversion error.
		throw e
	} catch (e: NetException) {
		throw e
	} catch (e: Throwable) {
		throw ConvertException(response, "An unexpected error occurred in the converter", e)
	}
}
