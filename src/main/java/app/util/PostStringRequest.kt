/*
 * Sends a POST request with a BodyRequest and returns the converted response as a String. Unlike
 * PostRequestCoroutine, the configuration receiver is required. The order is fixed: cancellation
 * check, defaults, receiver, interceptor, blocking execute, conversion.
 */
package app.util

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf
import com.drake.net.request.setKType
import com.drake.net.request.converter

class PostStringRequest(
    private val url: String,
    private val body: Any?,
    private val receiver: BodyRequest.() -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope): String {
        scope.coroutineContext.ensureActive()
        return BodyRequest().also { net ->
            with(net) {
                setPath(url)
                method = com.drake.net.request.Method.POST
                setGroup(scope.coroutineContext[CoroutineName.Key])
                // The body argument is attached only as the request tag. Any payload must come
                // from the receiver.
                tag(body)
                this.receiver()
            }
        }.run {
            com.drake.net.NetConfig.requestInterceptor?.interceptor(this)
            okHttpRequest.setKType(typeOf<String>())
            val request = buildRequest()
            // Executes synchronously and holds the calling thread until the server replies.
            val response = okHttpClient.newCall(request).execute()
            runCatching {
                response.request.converter().onConvert<Any>(String::class.java, response) as String
            }.getOrElse {
                // Cancellation and Net exceptions propagate unchanged. Other converter errors are
                // wrapped with the response for context.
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
