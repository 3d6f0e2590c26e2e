package news.fragment

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.dravator.basic.dao.model.response.recommend.DiscoveryItem
import h30.p0_2
import h30.r2_2
import h30.u0_2
import k7.d_2
import k7.e_2
import k7.f_2
import k7.g_2
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun u0_2.fetchDiscoveryListA(path: String, tag: Any?, params: ((g_2) -> Unit)?):
        List<DiscoveryItem> {
	r2_2.A(coroutineContext)
	val request = g_2().apply {
		X(path)
		U(d_2.GET)
		O(coroutineContext[p0_2])
		g0(tag)
		params?.invoke(this)
		y6.c_2.a_5.i()?.a(this)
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
