package app.util

import app.api.ApiUrls
import app.api.ECardTokenManager
import app.network.BaseObserver
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.drake.net.utils.scopeNet
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.response.kanjian.TopicBean
import com.dravator.basic.dao.model.response.search.RecommendUserItem
import com.dravator.basic.dao.model.response.wallet.CodePayResult
import com.dravator.basic.dao.model.response.wallet.ECardUserBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class BusinessApi {

    fun listRecommendUser(callback: ResultCallback<List<RecommendUserItem>>) {
        scopeNet {
            val list = Get<List<RecommendUserItem>>(
                "https://backend-api.example//appServer/search/listRecommendUser"
            ).await()
            // Reached only when await returns, so a failed request never calls the callback.
            callback.onResult(list)
        }
    }

    fun listTopic(effectType: Int, callback: ResultCallback<List<TopicBean>>) {
        scopeNet {
            // Only effectType varies per call, and showType is always sent as 1.
            val list = Get<List<TopicBean>>(ApiUrls.listTopicUrl()) {
                param("effectType", effectType)
                param("showType", 1)
            }.await()
            // Topics are shown with a leading hash sign
            list.forEach { it.title = "#" + it.title }
            callback.onResult(list)
        }
    }

    /**
     * This is a CoroutineScope extension, so it can only be called inside a scope, and it yields
     * the response as a String.
     */
    fun CoroutineScope.getString(path: String, block: (UrlRequest.() -> Unit)? = null): Deferred<String> =
        Get(path, block = block)

    fun createECardUserObserver(callback: ECardUserCallback): BaseObserver<ECardUserBean> =
        object : BaseObserver<ECardUserBean>() {
            override fun onSuccess(resp: ECardUserBean?) {
                // A null response neither saves a token nor reaches the callback, so neither
                // onSuccess nor onFailure fires.
                if (resp != null) {
                    // Keep the e-card token before handing the user on
                    ECardTokenManager.saveUserToken(resp.userToken)
                    callback.onSuccess(resp)
                }
            }

            override fun onError(e: Throwable) {
                // A null message reaches the callback as the text "null", because toString is
                // called on the nullable value.
                callback.onFailure(e.message.toString())
            }
        }

    fun createCodePayObserver(callback: CodePayCallback): BaseObserver<CodePayResult> =
        object : BaseObserver<CodePayResult>() {
            override fun onSuccess(eCardUserBean: CodePayResult) {
                callback.onResult(eCardUserBean)
            }
        }

    // Observer that ignores every event
    fun createIgnoringObserver(): Observer<BaseResponse3<Any>> =
        object : Observer<BaseResponse3<Any>> {
            override fun onNext(t: BaseResponse3<Any>) {}

            override fun onComplete() {}

            override fun onError(e: Throwable) {}

            override fun onSubscribe(d: Disposable) {}
        }
}
