/*
 * Posts the phone and code to the bind-fusion endpoint within the given scope and reports the
 * outcome through a single success callback.
 */
package app.util

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

class BindFusionCoroutine constructor(private val callback: BusinessApi.NetSuccessCallBack<String>,
                                      private val phone:String,private val code:String
) {
    suspend fun bindFusion(scope: CoroutineScope){
        try {
            val params = BindFusionParams(phone,code)
            scope.Post<String>("https://backend-api.newsapp.example//fusion/home/bindFusion", null, params).await()
            callback?.onSuccess("")
        }catch (e:Exception){
            // Failures also go through onSuccess, as the text error, while a completed request
            // passes an empty string, so callers tell the outcomes apart by the string.
            callback?.onSuccess("error")
        }
    }
}
