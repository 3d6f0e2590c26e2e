package app.util

import app.listener.SpeedListener
import app.network.BaseObserver
import com.drake.net.Get
import com.drake.net.Post
import com.dravator.basic.dao.model.response.news.NewspaperBean
import kotlinx.coroutines.coroutineScope

class BusinessApi {

    suspend fun postString(url: String, id: Int, isPublic: Int) = coroutineScope {
        Post<String>(url) {
            json("id" to id, "isPublic" to isPublic)
        }.await()
    }

    class StringResultCallback(private val listener: SpeedListener) : BaseObserver<Any>() {
        override fun onSuccess(data: Any?) {
            // The response data is ignored and listener always receives an empty string.
            listener.onResult("")
        }
    }

    suspend fun getAudioNewspaper(callBack: NetSuccessCallBack<List<NewspaperBean>>) {
        coroutineScope {
            val result = Get<List<NewspaperBean>>("https://backend-api.newsportal.example/comprehensive_project/listenNews/getNewspaperData")
                .await()
            // Nothing is caught here, so a failed request throws out of this function and callBack
            // is never called.
            callBack.onSuccess(result)
        }
    }

    // Reports an empty string once the request succeeds and "error" if it fails.
    suspend fun getAuthPhoneCode(idNumber: String, callBack: NetSuccessCallBack<String>) {
        coroutineScope {
            try {
                Get<String>("https://backend-api.newsportal.example//fusion/home/getAuthPhoneCode") {
                    param("phone", idNumber)
                }.await()
                callBack.onSuccess("")
            } catch (e: Exception) {
                // Failure also goes through onSuccess, so callers must compare the string against
                // "error" to tell the outcomes apart.
                callBack.onSuccess("error")
            }
        }
    }
}
