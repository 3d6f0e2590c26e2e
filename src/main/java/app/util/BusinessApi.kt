/*
 * Gathers the app's business requests behind callback-style methods, for both Kotlin and Java
 * callers. Coroutine calls build Drake Net Get or Post requests inside coroutineScope or scopeNet
 * and await them. RxJava calls get a service from HttpManager, usually pass it through
 * ResponseTransformers.handleBaseResponse, and subscribe an observer that turns the response into
 * a callback value, often the string "error" on failure. Shared state lives in SpUtils
 * preferences, in the UserManager login and in AuthApi's single listener. The companion's instance
 * and @JvmStatic functions are the static entry points, and they hand off to the instance,
 * AdReporter or AuthApi. The file-wide opt-in is needed for typeOf(...).javaType, which the
 * hand-built requests use.
 */
@file:OptIn(kotlin.ExperimentalStdlibApi::class)

package app.util

import app.listener.SpeedListener
import app.network.BaseObserver
import com.drake.net.Get
import com.drake.net.Post
import com.dravator.basic.dao.model.response.news.NewspaperBean
import kotlinx.coroutines.coroutineScope
import app.user.UserManager
import app.util2.AppUtils
import app.util2.SpUtils
import com.dravator.basic.dao.model.response.aichat.AiChatLogin
import com.dravator.basic.dao.model.response.aichat.AiComment
import com.dravator.basic.dao.model.response.server.ServerItem
import app.channel.ChannelUtil
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.umeng.socialize.utils.ContextUtil
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.response.ad.AdUserInfo
import com.dravator.basic.dao.model.response.appService.UserConfigBean
import io.reactivex.Observer
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import io.reactivex.disposables.Disposable
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.SupervisorJob
import com.drake.net.request.setKType
import com.drake.net.request.converter
import app.api.ApiUrls
import com.drake.net.request.UrlRequest
import com.drake.net.utils.scopeNet
import com.dravator.basic.dao.model.response.kanjian.TopicBean
import com.dravator.basic.dao.model.response.search.RecommendUserItem
import com.dravator.basic.dao.model.response.wallet.CodePayResult
import com.dravator.basic.dao.model.response.wallet.ECardUserBean
import kotlinx.coroutines.Deferred
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import com.dravator.basic.dao.model.params.wallet.ECardLoginParam
import com.dravator.basic.dao.model.response.user.BrandBean
import android.graphics.Bitmap
import android.view.View
import app.api.AdApi
import app.api.ApiService
import app.api.AppApi
import app.api.EcardApi
import app.bridge.WebNavigator
import app.network.HttpManager
import app.network.ResponseTransformers
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.params.appService.FaxianClickParam
import com.dravator.basic.dao.model.params.appService.FollowParam
import com.dravator.basic.dao.model.params.appService.HomeUploadParam
import com.dravator.basic.dao.model.params.appService.SetPageParam
import com.dravator.basic.dao.model.params.appService.UploadNotifyParam
import com.dravator.basic.dao.model.params.hz.ECardParam
import com.dravator.basic.dao.model.params.wallet.BaseECardParam
import com.dravator.basic.dao.model.response.appService.LocationPromptBean
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse
import com.dravator.basic.dao.model.response.msg.MsgListType
import com.dravator.basic.dao.model.response.search.SearchServiceItem
import com.dravator.basic.dao.model.response.search.SearchServiceList
import com.dravator.basic.dao.model.response.search.SearchUserKtList
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.model.response.wallet.CanteenPopBean
import com.dravator.basic.dao.model.response.wallet.ECardStatusBean
import com.dravator.basic.dao.model.response.wallet.WalletDialogBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import shortcut.ShortcutHelper
import java.io.File
import android.net.Uri
import com.dravator.luck.picture.lib.tools.PictureFileUtils

/**
 * 该页面存放业务接口
 */
open class BusinessApi {

    /**
     * Sends a JSON body with "id" and "isPublic" and returns the raw response body as a String.
     * coroutineScope provides the CoroutineScope that Post needs, and await suspends until the
     * request ends. Any request or conversion failure is thrown to the caller.
     */
    suspend fun postString(url: String, id: Int, isPublic: Int) = coroutineScope {
        Post<String>(url) {
            json("id" to id, "isPublic" to isPublic)
        }.await()
    }

    /**
     * Discards the response payload and reports an empty string, so listeners learn only that the
     * call succeeded.
     */
    class StringResultCallback(private val listener: SpeedListener) : BaseObserver<Any>() {
        override fun onSuccess(data: Any?) {
            listener.onResult("")
        }
    }

    /**
     * There is no catch here, so a failed request throws out of the method and the callback is
     * never called.
     */
    suspend fun getAudioNewspaper(callBack: NetSuccessCallBack<List<NewspaperBean>>) {
        coroutineScope {
            val result = Get<List<NewspaperBean>>("https://backend-api.newsportal.example/comprehensive_project/listenNews/getNewspaperData")
                .await()
            // The list is passed on exactly as the converter produced it. An empty server list
            // reaches the callback as an empty list.
            callBack.onSuccess(result)
        }
    }

    // Reports an empty string once the request succeeds and "error" if it fails.
    suspend fun getAuthPhoneCode(idNumber: String, callBack: NetSuccessCallBack<String>) {
        coroutineScope {
            try {
                // The idNumber argument is sent as the "phone" query parameter.
                Get<String>("https://backend-api.newsportal.example//fusion/home/getAuthPhoneCode") {
                    param("phone", idNumber)
                }.await()
                callBack.onSuccess("")
            } catch (e: Exception) {
                // Callers only ever get onSuccess, so they must compare the string with "error" to
                // tell failure from success.
                callBack.onSuccess("error")
            }
        }
    }

    /**
     * AI对话登录
     */
    suspend fun aiChatAppLogin() {
        // When no user is signed in, no request is made and any stored token stays as it was.
        if (!UserManager.getInstance().isLogin()) {
            return
        }
        val result = coroutineScope {
            Post<AiChatLogin>(
                "https://chat-api.example/auth/app_login",
                block = {}
            ).await()
        }
        // This line is reached only after await returns. A failed login therefore throws before
        // it, and the previous token is kept. A successful login overwrites the stored value.
        SpUtils.putString(
            AppUtils.getAppContext(),
            "AI_CHAT_ACCESS_TOKEN",
            result.accessToken
        )
    }

    /**
     * Works like StringResultCallback: the payload is ignored and the listener gets "" on success.
     */
    class AiChatLoginCallback(private val speedListener: SpeedListener) :
        BaseObserver<Any>() {
        override fun onSuccess(t: Any?) {
            speedListener.onResult("")
        }
    }


    //提交用户信息获取服务资讯列表
    suspend fun getServerNewsInfo(
        callback: NetSuccessCallBack<List<ServerItem>>,
        m2oId: String,
        realName: String,
        phone: String,
        systemType: Int,
        systemVersion: String
    ) {

        // The callback gets the awaited list. If the request throws, onSuccess is skipped and the
        // exception leaves this method.
        callback.onSuccess(
            coroutineScope {
                Post<List<ServerItem>>(
                    "https://backend-api.example/serve/getNewsInfoList",
                    block = {
                        json(
                            "m2oId" to m2oId,
                            "realName" to realName,
                            "phone" to phone,
                            "systemType" to systemType,
                            "systemVersion" to systemVersion
                        )
                    },
                ).await()
            }
        )
    }


    //根据contentId获取AI评论
    suspend fun getAiComment(contentId: String): AiComment {
        // The parsed AiComment is returned directly. Request and conversion errors propagate to
        // the caller.
        return coroutineScope {
            Get<AiComment>(
                HttpConstants.AI_CHAT_GET_AI_COMMENT,
                block = {
                    param("contentId", contentId)
                }
            ).await()
        }

    }


    //采用回调的方式返回结果
    suspend inline fun CoroutineScope.authGovFusionCoroutine(
        callback: NetSuccessCallBack<String>,
        govFilePic: String,
        govName: String,
        govType: String
    ) {
        // This does by hand what Post<String> does: build a BodyRequest, fill it, run the
        // interceptor, execute it on IO and convert the body. There is no catch around it, so on
        // failure the callback is skipped and the exception leaves the method. Being a member
        // extension of CoroutineScope, it must be called with a BusinessApi instance in scope, as
        // in with(instance). On success the callback gets the converted response body.
        val body: Any? = null
        val block: (BodyRequest.() -> Unit)? = {
            json(
                "govFilePic" to govFilePic,
                "govName" to govName,
                "govType" to govType
            )
        }

        //采用回调的方式返回结果
        callback.onSuccess(
            NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                // Stops before any network work if the coroutine was cancelled between launch and
                // start.
                coroutineContext.ensureActive()
                val request = BodyRequest()
                request.setPath("https://backend-api.example//fusion/home/authGovFusion")
                request.method = Method.POST
                // The group is set to the coroutine's CoroutineExceptionHandler, or to null when
                // the context has none.
                request.setGroup(coroutineContext[CoroutineExceptionHandler.Key])
                request.tag(body)
                // The JSON body is applied before the global interceptor runs, so the interceptor
                // sees the complete request.
                block?.invoke(request)
                // A null NetConfig.requestInterceptor means no interceptor is installed, and the
                // request is used unchanged.
                com.drake.net.NetConfig.requestInterceptor?.interceptor(request)
                // Records the target type String, which the converter reads when it turns the
                // response into a value.
                request.okHttpRequest.setKType(typeOf<String>())
                val okHttpRequest = request.buildRequest()
                // execute() blocks the current thread. That is acceptable only because this block
                // runs on Dispatchers.IO.
                val response = request.okHttpClient.newCall(okHttpRequest).execute()
                try {
                    // The converter attached to the request turns the body into an Any, which is
                    // then cast to String.
                    response.request.converter().onConvert<Any>(typeOf<String>().javaType, response) as String
                } catch (e: CancellationException) {
                    // Cancellation is rethrown unchanged so the coroutine ends as cancelled
                    // instead of failed.
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    // Any other converter failure is wrapped in a ConvertException that carries
                    // the response.
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }).await()
        )
    }


    //采用回调的方式返回结果
    suspend inline fun CoroutineScope.authPersonalFusionCoroutine(
        callback: NetSuccessCallBack<String>,
        avatar: String,
        code: String,
        fusionName: String,
        idCard: String,
        idCardPicN: String,
        idCardPicP: String,
        introduction: String,
        phone: String,
        positionCity: String,
        positionDistrict: String,
        positionProvince: String,
        realName: String
    ) {
        // The whole request is inside try. Any Exception, whether from building, executing,
        // converting or cancellation, reports "error". Success reports the fixed string "success",
        // and the server body is discarded.
        try {
            val body: Any? = null
            val block: (BodyRequest.() -> Unit)? = {
                json(
                    "avatar" to avatar,
                    "code" to code,
                    "fusionName" to fusionName,
                    "idCard" to idCard,
                    "idCardPicN" to idCardPicN,
                    "idCardPicP" to idCardPicP,
                    "introduction" to introduction,
                    "phone" to phone,
                    "positionCity" to positionCity,
                    "positionDistrict" to positionDistrict,
                    "positionProvince" to positionProvince,
                    "realName" to realName
                )
            }
            // The request itself is built exactly as in authGovFusionCoroutine: a detached async
            // on IO, an interceptor pass, a blocking execute and a String conversion.
            val resp = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                coroutineContext.ensureActive()
                val request = BodyRequest()
                request.setPath("https://backend-api.example//fusion/home/authPersonalFusion")
                request.method = Method.POST
                request.setGroup(coroutineContext[CoroutineExceptionHandler.Key])
                request.tag(body)
                block?.invoke(request)
                com.drake.net.NetConfig.requestInterceptor?.interceptor(request)
                request.okHttpRequest.setKType(typeOf<String>())
                val okHttpRequest = request.buildRequest()
                val response = request.okHttpClient.newCall(okHttpRequest).execute()
                try {
                    response.request.converter().onConvert<Any>(typeOf<String>().javaType, response) as String
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }).await()
            //采用回调的方式返回结果

            callback.onSuccess("success")
        }catch (e:Exception){
            // Failure is delivered through onSuccess as well, so callers must check the value.
            callback.onSuccess("error")
        }
    }

    /**
     * 获取用户资源位置信息回调
     */
    class AdUserInfoCallback(private val callback: AdUserInfoCallBack) :
        BaseObserver<AdUserInfo>() {
        /**
         * The empty override means failures never reach the AdUserInfoCallBack. Only successful
         * responses produce a callback.
         */
        override fun onError(e: Throwable) {

        }

        override fun onSuccess(resp: AdUserInfo) {
            // The server's AdUserInfo is forwarded unchanged.
            callback.onAdUserInfo(resp)
        }

    }

    /**
     * Reports the response's data field on onNext and "error" on onError. It does not switch
     * threads, so the listener runs on whatever scheduler delivers the events.
     */
    class StringResultObserver(private val callback: SpeedListener) :
        Observer<BaseResponse3<String>> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: BaseResponse3<String>) {
            // The data field is passed through as received, with no null or empty check.
            callback.onResult(t.data)
        }

        override fun onError(e: Throwable) {
            // Every error, whether network, parsing or server, collapses to the single string
            // "error".
            callback.onResult("error")
        }

        override fun onComplete() {
        }
    }

    class NavBusinessConfigCallback(private val callback: NetSuccessCallBack<UserConfigBean>?) :
        BaseObserver<UserConfigBean>() {

        /**
         * Whenever BaseObserver routes a message here, the business navigation flag is cleared.
         * The callback then receives an empty UserConfigBean, so callers get a value on this path
         * as well as on success.
         */
        override fun showToast(message: String) {
            super.showToast(message)
            SpUtils.putBoolean(ContextUtil.getContext(), "navBusiness", false)
            callback?.onSuccess(UserConfigBean())
        }

        override fun onSuccess(bean: UserConfigBean?) {
            // Only a type above 0 turns the business navigation on. A null bean or a type of 0 or
            // below turns it off at 364.
            if (bean != null && bean.type > 0) {
                // The saved channel index is reset to 0 only while the stored type is still 0, the
                // default. That is the first time a positive type arrives. Later updates, for
                // example from type 2 to type 3, leave the index alone.
                if (SpUtils.getInt(ContextUtil.getContext(), "navBusinessType", 0) == 0) {
                    ChannelUtil.saveNewChannelIndex(0)
                }
                SpUtils.putBoolean(ContextUtil.getContext(), "navBusiness", true)
                SpUtils.putInt(ContextUtil.getContext(), "navBusinessType", bean.type)
                // bean.config is read without a null check, so a positive type is expected to come
                // with a config.
                SpUtils.putString(ContextUtil.getContext(), "navBusinessLabel", bean.config.label)
                SpUtils.putString(ContextUtil.getContext(), "navBusinessUrl", bean.config.linkUrl)
            } else {
                SpUtils.putBoolean(ContextUtil.getContext(), "navBusiness", false)
            }
            // A null bean is replaced with an empty UserConfigBean, so the callback never receives
            // null.
            callback?.onSuccess(bean ?: UserConfigBean())
        }
    }

    /**
     * Every event handler is empty. Subscribing this only starts the request; its result and
     * errors are dropped.
     */
    class VoidResponseObserver : Observer<BaseResponse3<Any>> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(t: BaseResponse3<Any>) {

        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }

    }

    class IgnoreResponseCallback : BaseObserver<Any>() {

        /**
         * Overriding showToast with nothing suppresses any message BaseObserver would show.
         * onSuccess ignores the result, so followUser fires and forgets.
         */
        override fun showToast(s: String?) {
        }

        override fun onSuccess(t: Any) {
        }
    }


    fun listRecommendUser(callback: ResultCallback<List<RecommendUserItem>>) {
        // scopeNet launches the request and returns at once. The callback runs later, and only if
        // the await succeeds.
        scopeNet {
            val list = Get<List<RecommendUserItem>>(
                "https://backend-api.example//appServer/search/listRecommendUser"
            ).await()
            callback.onResult(list)
        }
    }

    fun listTopic(effectType: Int, callback: ResultCallback<List<TopicBean>>) {
        scopeNet {
            // showType is always sent as 1. Only effectType varies between calls.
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
     * Returns the Deferred without awaiting it. The caller must await it within this scope to get
     * the body or the error.
     */
    fun CoroutineScope.getString(path: String, block: (UrlRequest.() -> Unit)? = null): Deferred<String> =
        Get(path, block = block)

    fun createECardUserObserver(callback: ECardUserCallback): BaseObserver<ECardUserBean> =
        object : BaseObserver<ECardUserBean>() {
            override fun onSuccess(resp: ECardUserBean?) {
                // A null response calls neither onSuccess nor onFailure, so the caller hears
                // nothing.
                if (resp != null) {
                    // Keep the e-card token before handing the user on
                    ApiService.saveUserToken(resp.userToken)
                    callback.onSuccess(resp)
                }
            }

            override fun onError(e: Throwable) {
                // A throwable with no message becomes the text "null" through toString().
                callback.onFailure(e.message.toString())
            }
        }

    fun createCodePayObserver(callback: CodePayCallback): BaseObserver<CodePayResult> =
        object : BaseObserver<CodePayResult>() {
            override fun onSuccess(eCardUserBean: CodePayResult) {
                // The CodePayResult is forwarded unchanged. Errors are left to BaseObserver's own
                // handling.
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

    // Callbacks of the facade (Java callers pass lambdas and method references)

    /** The result of a request. */
    fun interface NetSuccessCallBack<T> {
        fun onSuccess(t: T)
    }

    fun interface ServiceCallBack {
        fun onServices(data: SearchServiceList)
    }

    fun interface WalletDialogCallBack {
        fun onDialogData(bean: WalletDialogBean)
    }

    fun interface WalletStatusCallBack {
        fun onStatus(status: ECardStatusBean)
    }

    /**
     * This interface has two methods, so it is a plain interface. Callers must implement both, as
     * walletLogin does.
     */
    interface WalletLoginCallBack {
        fun onUserLoaded(it: ECardUserBean)

        fun onFailure(message: String)
    }

    // Requests called on the instance from Kotlin

    fun searchServices(keyword: String, pageNum: Int, pageSize: Int, callback: ServiceCallBack) {
        scopeNet {
            // with(SearchServiceTask) brings the task's members into scope, and execute runs
            // inside this scopeNet coroutine.
            with(SearchServiceTask) { execute(callback, keyword, pageNum, pageSize) }
        }
    }

    fun searchUsers(keyword: String, pageNum: Int, pageSize: Int, callback: NetSuccessCallBack<SearchUserKtList>) {
        scopeNet {
            // Same shape as searchServices: SearchUserTask.execute runs inside a scopeNet
            // coroutine.
            with(SearchUserTask) { execute(callback, keyword, pageNum, pageSize) }
        }
    }

    /** The users recommended on the search page. */
    fun fetchRecommendUsers(callback: ResultCallback<List<RecommendUserItem>>) {
        // Simply delegates to listRecommendUser, so the callback receives the same list.
        listRecommendUser(callback)
    }

    /** The services recommended on the search page. */
    fun fetchServiceList(callback: NetSuccessCallBack<List<SearchServiceItem>>) {
        // A new NTHUtil is created for every call, and the callback is handed straight to it.
        NTHUtil().listRecommendServer(callback)
    }

    fun fetchCanteenPop(callback: NetSuccessCallBack<CanteenPopBean>) {
        // Forwards to NTHUtil.walletDialog with the same callback.
        NTHUtil().walletDialog(callback)
    }

    /**
     * userId is read from UserManager when the call is made. isFollowed takes the followed
     * argument as given, and the outcome is ignored through IgnoreResponseCallback.
     */
    fun followUser(m2oId: String, followed: Int) {
        HttpManager.getInstance().createService(AppApi::class.java)
            .followUser(FollowParam().apply {
                this.m2oId = m2oId
                this.isFollowed = followed
                this.userId = UserManager.getInstance().userId
            })
            .compose(ResponseTransformers.handleBaseResponse())
            .subscribe(IgnoreResponseCallback())
    }

    /** Feedback on a discovery item ("not interested" with its reason). */
    fun postComment(contentId: String?, type: Int, fromSource: String?, comment: String?) {
        scopeNet {
            // The awaited String is discarded. The call only waits so the request finishes inside
            // the scopeNet coroutine.
            Post<String>(FEEDBACK_URL, block = CommentPostParams(
                UserManager.getInstance().userId, contentId, type, fromSource, comment
            )).await()
        }
    }

    fun reportDiscoveryClick(param: FaxianClickParam) {
        // Both subscribe handlers are empty. Errors are consumed here and are not passed to
        // RxJava's global error handler.
        HttpManager.getInstance().createService(AppApi::class.java)
            .collectWaterfallBehavior(param)
            .subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    fun postAdShow(requestId: String?) {
        AdReporter.postAdShow(requestId)
    }

    fun postAdClick(requestId: String?) {
        AdReporter.postAdClick(requestId)
    }

    /** Marks a message read and opens its page. */
    fun openMessagePage(url: String?, id: Int, isPublic: Int) {
        // Marking the message read runs asynchronously. Opening the page below does not wait for
        // it.
        scopeNet {
            ReadMessageCoroutine(id, isPublic).invoke(this)
        }
        // A null or empty url only marks the message read, and no page is opened.
        if (!url.isNullOrEmpty()) {
            WebNavigator.openUrl(AppUtils.getAppContext(), "", url, "", null)
        }
    }

    // Ad reports (the ad service counts shows and clicks by request id)

    object AdReporter {
        @JvmStatic
        fun postAdShow(requestId: String?) {
            report("show", requestId)
        }

        @JvmStatic
        fun postAdClick(requestId: String?) {
            report("click", requestId)
        }

        private fun report(action: String, requestId: String?) {
            // A null or empty request id sends nothing, since the report is keyed by the id.
            if (requestId.isNullOrEmpty()) return
            // The report is fire-and-forget. Its result and any error are swallowed in fire.
            fire(HttpManager.getInstance().createService(AdApi::class.java).reportAd(requestId, action))
        }
    }

    // Sign-in state and reports of the start

    object AuthApi {
        /**
         * Holds at most one listener for the process lifetime. Setting a new one replaces the old,
         * and null removes it.
         */
        private var onAuthChanged: NetSuccessCallBack<Int>? = null

        /** Refreshes the signed-in user from the server (start of the app). */
        @JvmStatic
        fun syncUserInfo() {
            // Without a login, no request is made.
            if (!UserManager.getInstance().isLogin) return
            scopeNet {
                val user = Get<UserInfoBean>(USER_INFO_URL).await()
                // A response whose id is null or empty leaves the stored user unchanged.
                if (!user.id.isNullOrEmpty()) {
                    UserManager.getInstance().saveUserInfo(user)
                }
            }
        }

        /** Asks the server for the mode of the app (mourning, festive days), keeps it and tells the listener. */
        @JvmStatic
        fun refreshAuth() {
            scopeNet {
                val mode = Get<ExpandInfoResponse>(APP_MODE_URL).await()
                // The mode is stored first, so the listener below reads the updated currentMode
                // from AppThemeInstance.
                AppThemeInstance.getInstance().updateModeInfo(mode)
                onAuthChanged?.onSuccess(AppThemeInstance.getInstance().currentMode)
            }
        }

        /** Signs the user out locally; the callback (may be null) hears when it is done. */
        @JvmStatic
        fun clearUser(callback: NetSuccessCallBack<Boolean>?) {
            // The user is cleared only when the login is no longer valid but still marked as
            // logged in. A valid login is kept.
            if (!UserManager.getInstance().isLoginValid) {
                if (UserManager.getInstance().isLogin) {
                    UserManager.getInstance().setUserInfo(null)
                }
            }
            // The callback always gets true, whether or not anything was cleared.
            callback?.onSuccess(true)
        }

        @JvmStatic
        fun setOnAuthChanged(listener: NetSuccessCallBack<Int>?) {
            // Any earlier listener is replaced. Passing null stops refreshAuth from notifying
            // anyone.
            onAuthChanged = listener
        }

        @JvmStatic
        fun recordAdClick(requestId: String?) {
            AdReporter.postAdClick(requestId)
        }

        @JvmStatic
        fun recordServerClick(serveId: String?) {
            // Calls the companion's internal helper, which skips ids that are not numbers.
            companionServerClick(serveId)
        }
    }

    companion object {
        private const val FEEDBACK_URL = "https://recomm-api-2.newsportal.example/collectWaterfallFeedback"
        private const val USER_INFO_URL = "https://backend-api-2.newsportal.example/appServer/user/getUserInfo"
        private const val APP_MODE_URL = "https://backend-api-2.newsportal.example/appServer/configuration/getExpandInfo"
        private const val MESSAGE_TYPES_URL = "https://backend-api-2.newsportal.example/message_notify/message/listMessageType"
        private const val LOCATION_PROMPT_URL = "https://backend-api-2.newsportal.example/appServer/configuration/getLocationPrompt"

        /**
         * A single shared BusinessApi created with the class. INSTANCE below is the same object
         * under a second name.
         */
        @JvmField
        val instance = BusinessApi()

        /** Sends a request whose answer nobody waits for. */
        internal fun fire(request: Observable<*>) {
            // Runs the request on the IO scheduler. Both handlers are empty, so success and
            // failure are ignored.
            request.subscribeOn(Schedulers.io()).subscribe({}, {})
        }

        @JvmField
        val INSTANCE = instance

        /**
         * These companion copies let callers reach the ad reports through the class name. They
         * forward to AdReporter.
         */
        fun postAdShow(requestId: String?) {
            AdReporter.postAdShow(requestId)
        }

        fun postAdClick(requestId: String?) {
            AdReporter.postAdClick(requestId)
        }

        fun openMessagePage(url: String?, id: Int, isPublic: Int) {
            // Forwards to the shared instance, so the mark-read request and navigation behave as
            // in the instance method.
            instance.openMessagePage(url, id, isPublic)
        }

        internal fun companionServerClick(serveId: String?) {
            // A null or non-numeric id returns without a request. For example, "12" becomes 12,
            // while "12a" sends nothing.
            val id = serveId?.toIntOrNull() ?: return
            // When the user is not logged in, or has no m2oId, an empty string is sent.
            val m2oId = if (UserManager.getInstance().isLogin) UserManager.getInstance().userInfo.m2oId ?: "" else ""
            // serverClick runs inside a scopeNet coroutine, so this method returns before the
            // report is sent.
            scopeNet { serverClick(id, m2oId) }
        }

        @JvmStatic
        fun reportServiceClick(serveId: String?) {
            // Same as recordServerClick and companionServerClick, exposed for Java under this
            // name.
            companionServerClick(serveId)
        }

        @JvmStatic
        fun reportAdClick(requestId: String?) {
            AdReporter.postAdClick(requestId)
        }

        @JvmStatic
        fun reportClick(requestId: String?) {
            // An alias of reportAdClick: both post a click report for the request id.
            AdReporter.postAdClick(requestId)
        }

        /** "Don't remind me" of an optional update. */
        @JvmStatic
        fun ignoreUpdate() {
            // Fire-and-forget: errors are swallowed by the empty handlers.
            HttpManager.getInstance().createService(AppApi::class.java).ignoreAppUpdate()
                .subscribeOn(Schedulers.io()).subscribe({}, {})
        }

        /** The user's home page (type 2: the media page of the account m2oId). */
        @JvmStatic
        fun openMediaPage(context: Context, type: Int, m2oId: String?) {
            // A null or non-numeric m2oId is passed as -1. For example, "305" becomes 305.
            ARouter.getInstance().build("/me/PersonHomeActivity")
                .withInt("m2oId", m2oId?.toIntOrNull() ?: -1)
                .withInt("type", type)
                .navigation(context)
        }

        @JvmStatic
        fun uploadHomeSetting(param: HomeUploadParam) {
            // Fire-and-forget on the IO scheduler, with both result handlers empty.
            HttpManager.getInstance().createService(AppApi::class.java).uploadHomePop(param)
                .subscribeOn(Schedulers.io()).subscribe({}, {})
        }

        /** Keeps the name of the page the app opens on. */
        @JvmStatic
        fun setDefaultHomePage(context: Context, name: String) {
            // Only stores the name locally; nothing is sent to the server.
            SpUtils.putString(context, "home_page_name", name)
        }

        @JvmStatic
        fun updatePageSetting(param: SetPageParam) {
            // Fire-and-forget on the IO scheduler, with both result handlers empty.
            HttpManager.getInstance().createService(AppApi::class.java).setHomePage(param)
                .subscribeOn(Schedulers.io()).subscribe({}, {})
        }

        /** Sends the push switch of the settings to the server. */
        @JvmStatic
        fun updatePushSwitch(context: Context) {
            val param = UploadNotifyParam().apply {
                // A stored PUSH_SWITCH of true sends isOpen 0, and false sends isOpen 1.
                isOpen = if (SpUtils.getBoolean(context, "PUSH_SWITCH")) 0 else 1
            }
            HttpManager.getInstance().createService(AppApi::class.java).uploadNotifyInfo(param)
                .subscribeOn(Schedulers.io()).subscribe({}, {})
        }

        @JvmStatic
        fun fetchUserConfig(callback: NetSuccessCallBack<UserConfigBean>?) {
            // NavBusinessConfigCallback updates the stored navigation keys before the callback
            // runs.
            HttpManager.getInstance().createService(AppApi::class.java).getUserConfig()
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribe(NavBusinessConfigCallback(callback))
        }

        @JvmStatic
        fun fetchUserConfigIfLoggedIn(callback: NetSuccessCallBack<UserConfigBean>?) {
            // When logged out, nothing happens and the callback is never called.
            if (UserManager.getInstance().isLogin) {
                fetchUserConfig(callback)
            }
        }

        @JvmStatic
        fun fetchAdUserInfo(callback: AdUserInfoCallBack) {
            HttpManager.getInstance().createService(AdApi::class.java).getAdUserInfo()
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribe(AdUserInfoCallback(callback))
        }

        /** Followers and follows of the signed-in user. */
        @JvmStatic
        fun fetchMediaInfo(callback: MediaInfoCallBack) {
            val user = UserManager.getInstance()
            // A null m2oId is sent as an empty string, together with the current userId.
            HttpManager.getInstance().createService(AppApi::class.java)
                .getFollowInfo(user.userInfo.m2oId ?: "", user.userId)
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribe(MediaHomeFollowCallback(callback))
        }

        /** The state of the user's media account (userType of the follow info). */
        @JvmStatic
        fun fetchCount(callback: NetSuccessCallBack<Int>) {
            // Only the userType field of the follow info reaches the callback.
            fetchMediaInfo { callback.onSuccess(it.userType) }
        }

        /** Unread messages of the user. */
        @JvmStatic
        fun fetchNumber(callback: NetSuccessCallBack<Int>) {
            // A thin wrapper that passes the unread count through unchanged.
            requestUnreadCount { callback.onSuccess(it) }
        }

        @JvmStatic
        fun requestUnreadCount(callback: NetSuccessCallBack<Int>) {
            scopeNet {
                val groups = Get<List<MsgListType>>(MESSAGE_TYPES_URL).await()
                // Adds readNum over every child of every group. For example, groups holding [2, 3]
                // and [1] give 6, and an empty list gives 0.
                callback.onSuccess(groups.sumOf { group -> group.childMessageList.sumOf { it.readNum } })
            }
        }

        /** Whether the home page should ask for the location (and where the user was). */
        @JvmStatic
        fun fetchLocationPrompt(callback: NetSuccessCallBack<LocationPromptBean>) {
            scopeNet {
                // The bean is passed on as parsed. There is no catch here, so a failure skips the
                // callback.
                callback.onSuccess(Get<LocationPromptBean>(LOCATION_PROMPT_URL).await())
            }
        }

        @JvmStatic
        fun fetchAiComment(contentId: String, callback: NetSuccessCallBack<AiComment?>) {
            // AiCommentFetcher runs with the scopeNet coroutine as its scope.
            scopeNet { AiCommentFetcher(callback, contentId).invoke(this) }
        }

        /** Signs in to the AI chat service (its token is kept for the chat pages). */
        @JvmStatic
        fun requestAccessToken() {
            // aiChatAppLogin returns early for signed-out users, so this makes no request in that
            // case.
            scopeNet { instance.aiChatAppLogin() }
        }

        @JvmStatic
        fun fetchTopics(effectType: Int, callback: ResultCallback<List<TopicBean>>) {
            instance.listTopic(effectType, callback)
        }

        @JvmStatic
        fun fetchTopicNames(callback: NetSuccessCallBack<List<String>>) {
            // GovTypeTask.execute runs inside the scopeNet coroutine with the callback.
            scopeNet { with(GovTypeTask) { execute(callback) } }
        }

        /** Uploads a local file; the callback gets its address ("error" when it failed). */
        @JvmStatic
        fun uploadFileByPath(path: String?, callback: SpeedListener) {
            // Sends the file with the upload type "image".
            upload(path, "image", callback)
        }

        /** Uploads a picked item by its address (content:// or file://, as the picker hands it) or path. */
        @JvmStatic
        fun uploadFileByUri(context: Context, path: String?, callback: SpeedListener) {
            // An address containing "://" is first resolved to a local file path. Other values are
            // used as given.
            upload(localPath(context, path), "image", callback)
        }

        @JvmStatic
        fun uploadHomeImageByUri(path: String?, callback: SpeedListener) {
            // Resolves the address like uploadFileByUri but uploads with the type "video".
            upload(localPath(AppUtils.getAppContext(), path), "video", callback)
        }

        /** The local file of a picked item's address (the path itself when it is one). */
        private fun localPath(context: Context, path: String?): String? =
            if (path != null && path.contains("://")) PictureFileUtils.getPath(context, Uri.parse(path)) else path

        @JvmStatic
        fun uploadImage(context: Context, path: String?, callback: SpeedListener) {
            // Uploads the path directly with the type "image". The context is not used for the
            // upload.
            upload(path, "image", callback)
        }

        private fun upload(path: String?, type: String, callback: SpeedListener) {
            val file = if (path.isNullOrEmpty()) null else File(path)
            // A null or empty path, a missing file or a directory reports "error" at once, without
            // any request.
            if (file == null || !file.isFile) {
                callback.onResult("error")
                return
            }
            // The file is sent as application/octet-stream whatever its real type is.
            val body = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            // The multipart field is "file", and it carries the file's own name.
            val part = MultipartBody.Part.createFormData("file", file.name, body)
            // The service result is cast to Observable<BaseResponse3<String>>. The request runs on
            // IO, and StringResultObserver reports on the main thread.
            @Suppress("UNCHECKED_CAST")
            (HttpManager.getInstance().createService(AppApi::class.java)
                .uploadFile(UserManager.getInstance().userId, "app", type, part) as Observable<BaseResponse3<String>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StringResultObserver(callback))
        }

        /** Sends the phone a code for the media-account application. */
        @JvmStatic
        fun fetchSmsCode(phone: String, callback: NetSuccessCallBack<String>) {
            // getAuthPhoneCode reports "" on success and "error" on failure.
            scopeNet { instance.getAuthPhoneCode(phone, callback) }
        }

        @JvmStatic
        fun fetchCaptcha(phone: String, callback: NetSuccessCallBack<String>) {
            // BindPhoneCodeCoroutine runs inside the scopeNet coroutine with the callback and
            // phone.
            scopeNet { BindPhoneCodeCoroutine(callback, phone).invoke(this) }
        }

        @JvmStatic
        fun verifySms(phone: String, code: String, callback: NetSuccessCallBack<String>) {
            // BindFusionCoroutine.bindFusion runs with the scopeNet coroutine as its scope.
            scopeNet { BindFusionCoroutine(callback, phone, code).bindFusion(this) }
        }

        /** The application of a government account (letter of residence). */
        @JvmStatic
        fun fetchFormToken(fileUrl: String, name: String, unitType: String, callback: NetSuccessCallBack<String>) {
            // with(instance) is needed because authGovFusionCoroutine is a member extension of
            // CoroutineScope. Here the scopeNet scope is the receiver.
            scopeNet { with(instance) { authGovFusionCoroutine(callback, fileUrl, name, unitType) } }
        }

        @JvmStatic
        fun submitRegistrationForm(
            avatar: String, code: String, fusionName: String, idCard: String, idCardPicN: String,
            idCardPicP: String, introduction: String, phone: String, positionCity: String?,
            positionDistrict: String?, positionProvince: String?, realName: String,
            callback: NetSuccessCallBack<String>
        ) {
            // The place is optional on the form (not picked: sent empty).
            scopeNet {
                with(instance) {
                    // The callback receives "success" or "error" as authPersonalFusionCoroutine
                    // reports it.
                    authPersonalFusionCoroutine(
                        callback, avatar, code, fusionName, idCard, idCardPicN, idCardPicP, introduction, phone,
                        positionCity.orEmpty(), positionDistrict.orEmpty(), positionProvince.orEmpty(), realName
                    )
                }
            }
        }

        /** The application of a platform (organisation) media account: "success" or "error". */
        @JvmStatic
        fun submitPlatformForm(
            mediaIconUrl: String?, inputCode: String?, mediaCode: String?, organizationEmail: String?,
            companyPhotoUrl: String?, organizationName: String?, organizationPhone: String?, mediaName: String?,
            idcard: String?, introduction: String?, mediaPhone: String?, city: String?, country: String?,
            province: String?, realName: String?, callback: NetSuccessCallBack<String>
        ) {
            scopeNet {
                // Any Exception from the request gives "error". The server body is ignored, and
                // success gives "success".
                val result = try {
                    Post<String>("https://backend-api.example/fusion/home/authPlatformFusion") {
                        // Several arguments are sent under other keys: inputCode as "code", idcard
                        // as "idCard", mediaPhone as "phone" and country as "positionDistrict".
                        json(
                            "mediaIconUrl" to mediaIconUrl, "code" to inputCode, "mediaCode" to mediaCode,
                            "organizationEmail" to organizationEmail, "companyPhotoUrl" to companyPhotoUrl,
                            "organizationName" to organizationName, "organizationPhone" to organizationPhone,
                            "mediaName" to mediaName, "idCard" to idcard, "introduction" to introduction,
                            "phone" to mediaPhone, "positionCity" to city, "positionDistrict" to country,
                            "positionProvince" to province, "realName" to realName
                        )
                    }.await()
                    "success"
                } catch (e: Exception) {
                    "error"
                }
                // The callback runs exactly once per call, with either "success" or "error".
                callback.onSuccess(result)
            }
        }

        @JvmStatic
        fun submitAdminTopic(
            address: String?, adminTopicIds: List<String?>, askArea: String, askPhone: String,
            title: String, content: String, deviceToken: String, effectType: Int?, imgList: List<String>,
            isAnonymous: Int?, latitude: String, longitude: String, videoPic: String?, videoUrl: String?,
            groupIds: String?, groupLabels: String?, score: String, callback: NetSuccessCallBack<String>
        ) {
            // No place, cover, video or shop picked: those are sent empty
            scopeNet {
                // Null optional values are turned into empty strings before UgcSubmitTask runs in
                // the scopeNet coroutine. Note that title is passed before address here.
                UgcSubmitTask(
                    callback, title, address.orEmpty(), adminTopicIds, askArea, askPhone, content, deviceToken,
                    effectType, imgList, isAnonymous, latitude, longitude, videoPic.orEmpty(), videoUrl.orEmpty(),
                    groupIds.orEmpty(), groupLabels.orEmpty(), score
                ).invoke(this)
            }
        }

        // Wallet and e-card

        @JvmStatic
        fun walletLogin(callback: WalletLoginCallBack) {
            // The ECardUserCallback adapter forwards to WalletLoginCallBack. The user token is
            // saved before onUserLoaded runs, and a null user calls neither method.
            HttpManager.getInstance().createService(ApiService::class.java)
                .eCardLogin(ECardLoginParam())
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribe(instance.createECardUserObserver(object : ECardUserCallback {
                    override fun onSuccess(user: ECardUserBean) = callback.onUserLoaded(user)
                    override fun onFailure(message: String) = callback.onFailure(message)
                }))
        }

        @JvmStatic
        fun fetchWalletStatus(callback: WalletStatusCallBack) {
            // ECardStatusAdapter receives the status after handleBaseResponse has processed it.
            HttpManager.getInstance().createService(ApiService::class.java)
                .getECardStatus(BaseECardParam())
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribe(ECardStatusAdapter(callback))
        }

        @JvmStatic
        fun fetchWalletPopup(callback: WalletDialogCallBack) {
            // WalletDialogAdapter receives the popup data after handleBaseResponse has processed
            // it.
            HttpManager.getInstance().createService(ApiService::class.java)
                .getWalletPopup()
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribe(WalletDialogAdapter(callback))
        }

        /** The e-card of the user (posted for the screens that show it). */
        @JvmStatic
        fun fetchECardData() {
            // When logged out, no request is made.
            if (!UserManager.getInstance().isLogin) return
            // The service result is cast to a map response. The request runs on IO, and
            // ECardObserver is called on the main thread.
            @Suppress("UNCHECKED_CAST")
            (HttpManager.getInstance().createService(EcardApi::class.java)
                .getUserEcardInfo(ECardParam()) as Observable<BaseResponse3<HashMap<String, String>>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ECardObserver())
        }

        /** Shows the income entry when the user's brand has the e-card or the mall. */
        @JvmStatic
        fun fetchECardHistory(view: View) {
            // A logged-out user gets the entry hidden at once, with no request.
            if (!UserManager.getInstance().isLogin) {
                view.visibility = View.GONE
                return
            }
            // BrandObserver receives the view and is called on the main thread.
            @Suppress("UNCHECKED_CAST")
            (HttpManager.getInstance().createService(EcardApi::class.java)
                .getBrandDetails(ECardParam()) as Observable<BaseResponse3<BrandBean>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BrandObserver(view))
        }

        @JvmStatic
        fun payOrder(orderId: String, callback: CodePayCallback) {
            // A single attempt; the result goes to createCodePayObserver.
            HttpManager.getInstance().createService(ApiService::class.java)
                .codePay(orderId)
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribe(instance.createCodePayObserver(callback))
        }

        /** The result of a paid order, asked again a few times while it is still being processed. */
        @JvmStatic
        fun payWithRetry(orderId: String, callback: CodePayCallback) {
            // retry(3) resubscribes after any error, including errors raised by
            // handleBaseResponse, so at most 4 requests are sent. For example, three failures
            // followed by a success give a single callback.
            HttpManager.getInstance().createService(ApiService::class.java)
                .codePay(orderId)
                .compose(ResponseTransformers.handleBaseResponse())
                .retry(3)
                .subscribe(instance.createCodePayObserver(callback))
        }

        @JvmStatic
        fun submitSmsPayment(
            verifyCodeType: Int, smsId: String?, password: String?, verifyCode: String?, txnNo: String?,
            callback: SpeedListener
        ) {
            // Null arguments are sent as empty strings. There is no scheduler here, so the
            // listener runs on the thread where the service emits.
            HttpManager.getInstance().createService(ApiService::class.java)
                .submitSmsPay(verifyCodeType, smsId ?: "", password ?: "", verifyCode ?: "", txnNo ?: "")
                .subscribe(StringResultObserver(callback))
        }

        @JvmStatic
        fun changePayPassword(smsCode: String, callback: SpeedListener) {
            // Calls the verifyDevice endpoint with the SMS code, and the listener gets the data
            // field or "error".
            HttpManager.getInstance().createService(ApiService::class.java)
                .verifyDevice(smsCode)
                .subscribe(StringResultObserver(callback))
        }

        @JvmStatic
        fun verifyPayPassword(code: String, callback: SpeedListener) {
            // The listener gets the response's data field, or "error" for any failure.
            HttpManager.getInstance().createService(ApiService::class.java)
                .verifyPayPassword(code)
                .subscribe(StringResultObserver(callback))
        }

        /** A launcher shortcut (the pay code), with the system's own shortcut request. */
        @JvmStatic
        fun createShortcut(activity: Activity, icon: Bitmap, label: String, id: String) {
            // The shortcut opens the screen that made it (the wallet with its pay code)
            val shortcut = ShortcutInfoCompat.Builder(activity, id)
                .setShortLabel(label)
                .setIcon(IconCompat.createWithBitmap(icon))
                .setIntent(Intent(activity, activity.javaClass).setAction(Intent.ACTION_VIEW))
                .build()
            // The pin request goes through ShortcutHelper, with a ShortcutPermissionHandler built
            // for this activity.
            ShortcutHelper.getInstance().requestPinShortcut(activity, shortcut, ShortcutPermissionHandler(activity))
        }
    }
}
