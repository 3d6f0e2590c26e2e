/*
 * Fetches the rule for a URL. PostUrlBuilder places the URL in a JSON body, PostRequestCoroutine
 * posts it on the IO dispatcher and converts the reply, and invoke hands the resulting
 * ScanRuleBean to the callback.
 */
package app.util

import app.util.BusinessApi.NetSuccessCallBack
import com.dravator.basic.dao.model.response.appService.ScanRuleBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class ScanRuleCoroutine(
    private val callback: NetSuccessCallBack<ScanRuleBean>,
    private val url: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val builder = PostUrlBuilder(url)
        val deferred = com.drake.net.internal.NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            PostRequestCoroutine(
                url = "https://backend-api-2.service.example/appServer/appUrl/getRule",
                params = null,
                block = builder
            ).invoke(this)
        })
        // If the request or conversion fails, await rethrows here and the callback is never
        // called.
        val getBindPhoneCode = deferred.await()
        callback.onSuccess(getBindPhoneCode)
    }
}
