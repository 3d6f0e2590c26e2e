/*
 * Connects a web page's JavaScript requests to native actions of the hosting BaseWebViewFragment.
 * Each answer goes back through a StringCallback as a JSON or plain string. For a signed-in user,
 * login answers state 1 at once. Otherwise, if the fragment is a PermissionHost, login passes
 * three actions to goLoginFragmentWithResults, and these later report state 1 (and reload the
 * page), 2 or 3. The nested classes adapt RxJava, Umeng auth, dialog, scan and permission results
 * to that same callback, and those holding a callback skip the answer when it is null.
 */
package app.jsbridge

import android.content.Context
import android.text.TextUtils
import app.callback.StringCallback
import dialog.CommonDialog
import app.permission.PermissionHelper
import app.util.RouteNavigator
import app.bridge.goLoginFragmentWithResults
import app.news.list.PermissionHost
import com.dravator.basic.core.base.BaseWebViewFragment
import com.blankj.utilcode.util.PhoneUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.dao.model.others.jsbridge.XhJsImageBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsMakeCallBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsMakeMsmBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsPreviewImageBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsSendMailBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsShareBean
import com.google.gson.Gson
import io.reactivex.Observer
import kotlin.jvm.internal.Ref
import io.reactivex.disposables.Disposable
import com.google.gson.reflect.TypeToken
import io.reactivex.functions.Consumer
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * The bridge holds the fragment for its whole life, and the login actions reach the fragment
 * through getFragmentOf to reload its web view.
 */
class SmartWebViewJavascriptBridge(private val fragment: BaseWebViewFragment) {

    fun getFragmentOf(): BaseWebViewFragment = fragment

    /** The answer of a login call: 1 signed in, 2 failed, 3 cancelled. */
    fun getStateJson(state: Int): String = JSONObject().put("state", state.toString()).toString()

    /** The login of a page: answered at once when signed in, else after the login page. */
    fun login(callback: StringCallback?) {
        // A signed-in user gets {"state":"1"} at once, with the state as a string, and no login
        // page is opened.
        if (app.user.UserManager.getInstance().isLogin) {
            callback?.onResult(getStateJson(1))
            return
        }
        // Only a PermissionHost can open the login page. The three actions passed in order answer
        // states 1, 2 and 3.
        val host = fragment as? PermissionHost
        if (host != null) {
            host.goLoginFragmentWithResults(
                ReloadWebViewAction(callback, this),
                SendResultType2Action(callback, this),
                SendResultType3Action(callback, this)
            )
        } else {
            // On this path no state is sent to the callback; NoOpAction runs
            // RouteNavigator.checkLogin instead.
            NoOpAction.invoke()
        }
    }

    internal class ResponseConsumer<T>(private val callback: StringCallback?) : Consumer<Response<ResponseBody>> {

        override fun accept(response: Response<ResponseBody>) {
            if (callback != null) {
                // The raw body text is passed on, or null when Retrofit has no body, as for a
                // non-2xx response. string() reads the whole body stream once.
                callback.onResult(response.body()?.string())
            }
        }
    }

    internal class ErrorConsumer<T>(private val callback: StringCallback?) : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            if (callback != null) {
                // Any error is answered with an empty string rather than an error object.
                callback.onResult("")
            }
        }
    }

    /**权限获取成功或失败后，返回给回调的结果*/
    internal class PermissionResultCallback(private val callback: StringCallback?) : (Boolean?) -> Unit {

        override fun invoke(granted: Boolean?) {
            val dataJsonString: String
            // true gives {"permission":"1"}, while false or null gives {"permission":"0"}.
            dataJsonString = if (granted == true) "{\"permission\":\"1\"}" else "{\"permission\":\"0\"}"
            if (callback != null) {
                callback.onResult(dataJsonString)
            }
        }
    }

    object PermissionIgnoreCallback : (Boolean?) -> Unit {
        override fun invoke(granted: Boolean?) {
            if (granted == true) {
            }
        }

    }

    /**
     * Each of these subclasses fixes its bean as Gson's TypeToken type argument, so that a JSON
     * string can be parsed into that bean type.
     */
    internal class SendMailTypeToken : TypeToken<XhJsSendMailBean>()

    internal class PreviewImageTypeToken : TypeToken<XhJsPreviewImageBean>()

    internal class MakeCallTypeToken : TypeToken<XhJsMakeCallBean>()

    internal class MakeMsmTypeToken : TypeToken<XhJsMakeMsmBean>()

    internal class ShareTypeToken : TypeToken<XhJsShareBean>()

    internal class ImageBeanTypeToken : TypeToken<XhJsImageBean>()

    internal class ImageBeanAltTypeToken : TypeToken<XhJsImageBean>()

    internal class ShareSdkPermissionCallback(private val context: Context) : CommonDialog.CommonDialogListener {
        override fun onConfirm() {
            // Confirming the dialog asks PermissionHelper to request permission for this context.
            // Cancel and input do nothing.
            PermissionHelper.get().requestPermission(context)
        }

        override fun onCancel() {

        }

        override fun onInput(string: String?) {

        }
    }

    internal class ClipboardPermissionCallback(private val text: Ref.ObjectRef<String>) : CommonDialog.CommonDialogListener {

        override fun onCancel() {}

        override fun onConfirm() {
            // The number is read from the shared Ref when the user confirms, so a value set after
            // the listener was built is the one that gets dialled.
            PhoneUtils.dial(text.element)
        }

        override fun onInput(string: String?) {}
    }

    /**扫码结果以json返回给回调*/
    internal class ScanResultCallback(private val callback: StringCallback?) : (String) -> Unit {
        override fun invoke(result: String) {
            val scanDataJsonObject = JSONObject()
            var isSuccess = ""
            // TextUtils.isEmpty treats "" as empty. For example, "abc" gives
            // {"scanSuccess":"1","resultStr":"abc"}, and "" gives
            // {"scanSuccess":"0","resultStr":""}.
            if (!TextUtils.isEmpty(result)) {
                isSuccess = "1"
            } else {
                isSuccess = "0"
            }
            scanDataJsonObject.put("scanSuccess", isSuccess)
            scanDataJsonObject.put("resultStr", result)
            if (callback != null) {
                callback.onResult(scanDataJsonObject.toString())
            }
        }

    }

    internal class IntegerResultFunction(private val callback: StringCallback?) : (Int?) -> String? {
        override fun invoke(value: Int?): String? {
            if (callback != null) {
                // A null value is sent as the text "null", because Kotlin's toString on a null
                // Int? returns that text.
                callback.onResult(value.toString())
            }
            // This always returns null; the value reaches the page only through the callback.
            return null
        }
    }

    /**登录结果的回调监听*/
    private class UmengAuthListener(private val callback: StringCallback?) : UMAuthListener {


        override fun onStart(share_media: SHARE_MEDIA) {

        }

        override fun onComplete(share_media: SHARE_MEDIA, i: Int, map: MutableMap<String, String>) {
            val json = Gson()
            // Gson writes the auth map as one flat JSON object of its string keys and values.
            val dataJsonString = json.toJson(map)
            if (callback != null) {
                callback.onResult(dataJsonString)
            }
        }

        /**
         * A cancelled authorization sends nothing to the callback.
         */
        override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
        }


        override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
            if (callback != null) {
                // Every error, whatever its code i or throwable, answers the same fixed object
                // with errorCode -1.
                callback.onResult("{\"errorCode\":\"-1\",\"errorMessage\":\"login fail\"}")
            }
        }
    }

    /**
     * Gives the same answers as ResponseConsumer and ErrorConsumer, but as an Observer. Completion
     * and subscription do nothing.
     */
    private class ResponseObserver(private val callback: StringCallback?) : Observer<Response<ResponseBody>> {
        override fun onNext(t: Response<ResponseBody>) {
            if (callback != null) {
                // The body is read with string() on each onNext, or null is sent when there is no
                // body.
                callback.onResult(t.body()?.string())
            }
        }

        override fun onError(e: Throwable) {
            if (callback != null) {
                callback.onResult("")
            }
        }

        override fun onComplete() {

        }

        override fun onSubscribe(d: Disposable) {

        }
    }

    /**返回状态1后重新加载网页*/
    private class ReloadWebViewAction(private val callback: StringCallback?, private val javascriptBridge: SmartWebViewJavascriptBridge) : () -> Unit {
        override fun invoke() {
            if (callback != null) {
                callback.onResult(javascriptBridge.getStateJson(1))
            }
            // The page reloads even when the callback is null, and only after the state 1 answer
            // has been sent.
            javascriptBridge.getFragmentOf().webView.reload()
        }
    }

    /**
     * Answers {"state":"2"}, which getStateJson documents as a failed login.
     */
    private class SendResultType2Action(private val callback: StringCallback?, private val javascriptBridge: SmartWebViewJavascriptBridge) : () -> Unit {
        override fun invoke() {
            if (callback != null) {
                callback.onResult(javascriptBridge.getStateJson(2))
            }
        }
    }


    /**
     * Answers {"state":"3"}, which getStateJson documents as a cancelled login.
     */
    private class SendResultType3Action(private val callback: StringCallback?, private val javascriptBridge: SmartWebViewJavascriptBridge) : () -> Unit {

        override fun invoke() {
            if (callback != null) {
                callback.onResult(javascriptBridge.getStateJson(3))
            }
        }

    }

    internal object NoOpAction : () -> Unit {
        override fun invoke() {
            // Invoking this action runs RouteNavigator.checkLogin and sends nothing to any
            // callback.
            RouteNavigator.checkLogin()
        }
    }
}
