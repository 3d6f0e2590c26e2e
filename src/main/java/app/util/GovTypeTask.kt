/*
 * Fetches a string list with one awaited GET request, then passes it to the success callback.
 */
package app.util

import com.drake.net.Get
import kotlinx.coroutines.CoroutineScope

object GovTypeTask {
    suspend fun CoroutineScope.execute(callback: BusinessApi.NetSuccessCallBack<List<String>>) {
        val govTypeList = Get<List<String>>("https://backend-api.example//fusion/home/getGovType").await()

        callback.onSuccess(govTypeList)
    }
}
