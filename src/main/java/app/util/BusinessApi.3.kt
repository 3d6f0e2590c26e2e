package app.util

import app.channel.ChannelUtil
import app.listener.SpeedListener
import app.network.BaseObserver
import app.util2.SpUtils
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

/**
 * 该页面存放业务接口
 */
open class BusinessApi {

    //采用回调的方式返回结果
    suspend inline fun CoroutineScope.authGovFusionCoroutine(
        callback: NetSuccessCallBack<String>,
        govFilePic: String,
        govName: String,
        govType: String
    ) {
        // Nothing is caught here, so request and converter failures propagate to the caller and
        // the callback is not invoked.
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
                coroutineContext.ensureActive()
                val request = BodyRequest()
                request.setPath("https://backend-api.example//fusion/home/authGovFusion")
                request.method = Method.POST
                request.setGroup(coroutineContext[CoroutineExceptionHandler.Key])
                request.tag(body)
                block?.invoke(request)
                com.drake.net.NetConfig.requestInterceptor?.interceptor(request)
                request.okHttpRequest.setKType(typeOf<String>())
                val okHttpRequest = request.buildRequest()
                // execute() blocks the running thread until the response arrives.
                val response = request.okHttpClient.newCall(okHttpRequest).execute()
                // Cancellation and network exceptions keep their own type. Any other converter
                // failure is wrapped in a ConvertException that carries the response.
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
        // Any Exception here, cancellation included, ends in onSuccess("error"). On success the
        // callback gets the literal "success", not the response body.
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
                // Same rule as above: only unexpected converter failures are wrapped.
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
            callback.onSuccess("error")
        }
    }

    /**
     * 获取用户资源位置信息回调
     */
    class AdUserInfoCallback(private val callback: AdUserInfoCallBack) :
        BaseObserver<AdUserInfo>() {
        /**
         * Errors are dropped, so the callback fires only on success.
         */
        override fun onError(e: Throwable) {

        }

        override fun onSuccess(resp: AdUserInfo) {
            callback.onAdUserInfo(resp)
        }

    }

    class StringResultObserver(private val callback: SpeedListener) :
        Observer<BaseResponse3<String>> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: BaseResponse3<String>) {
            callback.onResult(t.data)
        }

        /**
         * The listener gets the literal "error", so a failure cannot be told apart from a response
         * whose data is "error".
         */
        override fun onError(e: Throwable) {
            callback.onResult("error")
        }

        override fun onComplete() {
        }
    }

    class NavBusinessConfigCallback(private val callback: NetSuccessCallBack<UserConfigBean>?) :
        BaseObserver<UserConfigBean>() {

        /**
         * After the message is shown, the flag is cleared and the callback still receives an empty
         * UserConfigBean rather than nothing.
         */
        override fun showToast(message: String) {
            super.showToast(message)
            SpUtils.putBoolean(ContextUtil.getContext(), "navBusiness", false)
            callback?.onSuccess(UserConfigBean())
        }

        override fun onSuccess(bean: UserConfigBean?) {
            // A type above zero turns the nav business entry on. A null bean or a type of zero or
            // less turns it off.
            if (bean != null && bean.type > 0) {
                // Must be read before navBusinessType is written below. The channel index is reset
                // to 0 only when no type was stored yet.
                if (SpUtils.getInt(ContextUtil.getContext(), "navBusinessType", 0) == 0) {
                    ChannelUtil.saveNewChannelIndex(0)
                }
                SpUtils.putBoolean(ContextUtil.getContext(), "navBusiness", true)
                SpUtils.putInt(ContextUtil.getContext(), "navBusinessType", bean.type)
                SpUtils.putString(ContextUtil.getContext(), "navBusinessLabel", bean.config.label)
                SpUtils.putString(ContextUtil.getContext(), "navBusinessUrl", bean.config.linkUrl)
            } else {
                SpUtils.putBoolean(ContextUtil.getContext(), "navBusiness", false)
            }
            callback?.onSuccess(bean!!)
        }
    }

    /**
     * Every event of the stream is discarded.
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
         * The message is suppressed and the result is ignored.
         */
        override fun showToast(s: String?) {
        }

        override fun onSuccess(t: Any) {
        }
    }
}
