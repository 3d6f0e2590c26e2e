/*
 * Posts the content id to the AI comment endpoint inside the caller's scope and passes the
 * converted AiComment, which may be null, to the callback.
 */
package app.util

import com.drake.net.Post
import com.dravator.basic.dao.model.response.aichat.AiComment
import kotlinx.coroutines.CoroutineScope

class AiCommentFetcher(val callback: BusinessApi.NetSuccessCallBack<AiComment?>,val contentId:String): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val r = scope.Post<AiComment>(
            "https://backend-api.news.example/appServer/aiComment/getAiComment",
            block = ContentIdParams(contentId)
        ).await()
        callback.onSuccess(r)
    }
}
