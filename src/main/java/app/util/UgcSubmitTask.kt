/*
 * Submits a user-generated work as one JSON POST to the URL from ApiUrls.getWorksSubmitUrl, inside
 * the caller's coroutine scope. Each constructor argument becomes one body field, and the raw
 * response string goes to the callback. Any Exception from the URL lookup, the request or await is
 * caught and sent through the same success callback as the literal "error". Callers must therefore
 * compare the result against that string to detect failure.
 */
package app.util

import app.api.ApiUrls
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

class UgcSubmitTask(private val mCallBack: BusinessApi.NetSuccessCallBack<String>,
                    private val title: String,
                    private val address: String,
                    private val adminTopicIds: List<String?>,
                    private val askArea: String,
                    private val askPhone: String,
                    private val content: String,
                    private val deviceToken: String,
                    private val effectType: Int?,
                    private val imgList: List<String>,
                    private val isAnonymous: Int?,
                    private val latitude: String,
                    private val longitude: String,
                    private val videoPic: String,
                    private val videoUrl: String,
                    private val groupIds: String,
                    private val groupLabels: String,
                    private val score: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val url = ApiUrls.getWorksSubmitUrl()
            val r = scope.Post<String>(url) {
                // groupIds and groupLabels go out under the merchantId and merchantName keys; the
                // nullable effectType and isAnonymous are passed as they are.
                json(
                        "title" to title,
                        "address" to address,
                        "adminTopicIds" to adminTopicIds,
                        "askArea" to askArea,
                        "askPhone" to askPhone,
                        "content" to content,
                        "deviceToken" to deviceToken,
                        "effectType" to effectType,
                        "imgList" to imgList,
                        "isAnonymous" to isAnonymous,
                        "latitude" to latitude,
                        "longitude" to longitude,
                        "videoPic" to videoPic,
                        "videoUrl" to videoUrl,
                        "merchantId" to groupIds,
                        "merchantName" to groupLabels,
                        "score" to score
                )
            }.await()
            mCallBack.onSuccess(r)
        } catch (e: Exception) {
            mCallBack.onSuccess("error")
        }
    }
}
