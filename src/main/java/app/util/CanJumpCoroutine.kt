/*
 * Asks the server whether a URL may be opened and hands the returned canJump integer to the
 * callback.
 */
package app.util

import com.drake.net.Post
import com.dravator.basic.dao.model.response.appService.CanJumpBean
import kotlinx.coroutines.CoroutineScope

class CanJumpCoroutine constructor(
    private val callback: BusinessApi.NetSuccessCallBack<Int>,
    private val url: String
) {
    suspend fun canJump(scope: CoroutineScope) {
        val params = CanJumpParams(url)
        // With no try/catch here, a failed request throws out of canJump to the caller, and the
        // callback is skipped.
        val canJumpBean = scope.Post<CanJumpBean>("https://backend-api.newsapp.example//appServer/jump/canJump", null, params).await()
        callback?.onSuccess(canJumpBean.canJump)
    }
}
