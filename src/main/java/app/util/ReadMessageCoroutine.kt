/*
 * Marks a message as read by posting its id and public flag as JSON to a relative readMessage path
 * on the IO dispatcher. The response string is awaited but discarded. invoke returns only after
 * the request completes, or rethrows its failure.
 */
package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class ReadMessageCoroutine(
    private val id: Int,
    private val publicFlag: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val param = IdPublicParamInit(id, publicFlag)
        com.drake.net.internal.NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            val response = PostStringRequest(
                url = "/message_notify/message/readMessage",
                body = null,
                receiver = param
            ).invoke(this)
            response
        }).await()
    }
}
