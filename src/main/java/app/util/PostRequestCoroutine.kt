/*
 * Runs a POST request through the Net library's BodyRequest and returns the body converted into a
 * ScanRuleBean. The steps match the GET helper: set path, method, group and tag, apply the block
 * that fills the body, run the global interceptor, then execute synchronously and convert. The
 * caller must therefore already be off the main thread.
 */
package app.util

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.dravator.basic.dao.model.response.appService.ScanRuleBean
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf
import com.drake.net.request.setKType
import com.drake.net.request.converter

class PostRequestCoroutine(
    private val url: String,
    private val params: Any?,
    private val block: (BodyRequest.() -> Unit)?
) {
    suspend operator fun invoke(scope: CoroutineScope): ScanRuleBean {
        scope.coroutineContext.ensureActive()
        return BodyRequest().also { net ->
            with(net) {
                setPath(url)
                method = com.drake.net.request.Method.POST
                setGroup(scope.coroutineContext[CoroutineName.Key])
                tag(params)
                // The block runs after the defaults, so it can override the path, method or tag
                // set above.
                block?.invoke(this)
            }
        }.run {
            // The interceptor sees the request only after the block has filled the body.
            com.drake.net.NetConfig.requestInterceptor?.interceptor(this)
            // Records the expected Kotlin type on the request so the converter knows what to
            // produce.
            okHttpRequest.setKType(typeOf<ScanRuleBean>())
            val request = buildRequest()
            val response = okHttpClient.newCall(request).execute()
            runCatching {
                response.request.converter().onConvert<Any>(ScanRuleBean::class.java, response) as ScanRuleBean
            }.getOrElse {
                // CancellationException and NetException are rethrown as they are. Anything else
                // from the converter becomes a ConvertException carrying the response.
                when (it) {
                    is kotlinx.coroutines.CancellationException,
                    is NetException -> throw it

                    else -> throw ConvertException(
                        response,
                        "An unexpected error occurred in the converter",
                        it
                    )
                }
            }

        }

    }
}
