/*
 * Requests a bind-phone code for one phone number on the IO dispatcher and reports success through
 * the callback once the blocking GET has finished.
 */
package app.util

import app.util.BusinessApi.NetSuccessCallBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class BindPhoneCodeCoroutine(
    private val callback: NetSuccessCallBack<String>,
    private val phone: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val builder = PhoneParamBuilder(phone)
        // Passing a SupervisorJob makes it the parent of the async job instead of the scope's job,
        // so a failed request surfaces through await rather than cancelling the scope.
        val deferred = com.drake.net.internal.NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            GetRequestCoroutine(
                url = "https://backend-api.service.example//fusion/home/getBindPhoneCode",
                params = null,
                block = builder
            ).invoke(this)
        })
        val getBindPhoneCode = deferred.await()
        // the response body is not passed on; success is reported with an empty string
        callback.onSuccess("")
    }
}
