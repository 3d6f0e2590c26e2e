// Stands in for Drake Net's (not served) coroutine request functions Get and Post: each builds its request on
// Dispatchers.IO (path, method, tag, the caller's block, then NetConfig.requestInterceptor), runs it on the OkHttp
// client and converts the response to the asked type with the request's converter.
package com.drake.net

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.execute
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): Deferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    coroutineContext.ensureActive()
    val request = UrlRequest()
    prepare(request, path, Method.GET, coroutineContext[CoroutineExceptionHandler], tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<M>())
    request.execute<M>(typeOf<M>().javaType)
})

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    coroutineContext.ensureActive()
    val request = BodyRequest()
    prepare(request, path, Method.POST, coroutineContext[CoroutineExceptionHandler], tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<M>())
    request.execute<M>(typeOf<M>().javaType)
})

@PublishedApi
internal fun prepare(request: BaseRequest, path: String, method: Method, group: Any?, tag: Any?) {
    request.setPath(path)
    request.method = method
    request.setGroup(group)
    request.tag(tag)
}
