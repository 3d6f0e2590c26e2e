package app.jsbridge

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.bridge.LocationHelper
import app.bridge.WebMediaManager
import app.bridge.WebNavigator
import app.callback.StringCallback
import app.user.UserManager
import app.util.JsBridgeScanner
import app.util2.AppUtils
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.dao.model.events.CancellationEvent
import com.dravator.client.bridge.data.ShareData
import com.google.gson.Gson
import net.dravator.jssdk.JsBridge2
import net.dravator.jssdk.JsCallback2
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * What a page may ask of the app through window.xhAppJSBridge, by action name:
 * - getUserInfo / getUserToken: the signed-in user (empty values when nobody is);
 * - isLogin: {"isLogin":"1"|"0"}; login: the login page, then {"state":...} (1 signed in and
 *   the page reloads, 2 failed, 3 cancelled);
 * - getAppInfo: the app's version;
 * - share: the share sheet for {title, summary, url, image};
 * - scan: the QR scanner, then {"scanSuccess","resultStr"};
 * - copy: {text} to the clipboard; makeCall: {phone}; sendSMS: {phone, content};
 *   sendMail: {mail, subject, content};
 * - getLocation: the place of the device;
 * - openUrl: {url} on a page of its own; closeWindow: closes the page;
 * - playAudio / stopAudio: {url} on the app's player;
 * - cancellationAccount: the safe centre's page (/safeCenter/cancellationAccount) has cancelled the
 *   account: the web pages sign the user out and go back to the main screen (CancellationEvent).
 * Each answer goes back through the call's callback; an unknown action is answered with
 * {"errorCode":"-1"}.
 */
class JsBridgeHandler(private val fragment: BaseWebViewFragment) : JsBridge2.Handler {

    private val bridge = SmartWebViewJavascriptBridge(fragment)

    override fun handle(actionName: String, parameters: JSONObject, callback: JsCallback2) {
        val reply = StringCallback { data -> answer(callback, data) }
        val context: Context = fragment.context ?: AppUtils.getAppContext()
        when (actionName) {
            "getUserInfo", "getUserToken" -> answer(callback, userJson())
            "isLogin" -> answer(callback, JSONObject().put("isLogin", if (UserManager.getInstance().isLogin) "1" else "0"))
            "login" -> bridge.login(reply)
            "getAppInfo" -> answer(
                callback, JSONObject()
                    .put("versionName", AppUtils.getVersionName(context))
                    .put("platform", "android")
            )
            "share" -> fragment.jsBridgeShare(Gson().fromJson(parameters.toString(), ShareData::class.java))
            "scan" -> JsBridgeScanner.scan(fragment) { result ->
                SmartWebViewJavascriptBridge.ScanResultCallback(reply).invoke(result)
            }
            "copy" -> {
                val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                manager.setPrimaryClip(ClipData.newPlainText("text", parameters.optString("text")))
                answer(callback, JSONObject().put("result", "1"))
            }
            "makeCall" -> start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parameters.optString("phone"))))
            "sendSMS" -> start(
                context, Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + parameters.optString("phone")))
                    .putExtra("sms_body", parameters.optString("content"))
            )
            "sendMail" -> start(
                context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + parameters.optString("mail")))
                    .putExtra(Intent.EXTRA_SUBJECT, parameters.optString("subject"))
                    .putExtra(Intent.EXTRA_TEXT, parameters.optString("content"))
            )
            "getLocation" -> {
                val activity = fragment.activity ?: return
                LocationHelper.requestLocationForJs(activity) { bean -> answer(callback, Gson().toJson(bean)) }
            }
            "openUrl" -> WebNavigator.openUrl(context, parameters.optString("title"), parameters.optString("url"), "", null)
            "closeWindow" -> fragment.activity?.finish()
            "playAudio" -> WebMediaManager.getInstance().play(context, parameters.optString("url"))
            "stopAudio" -> WebMediaManager.getInstance().stop()
            "cancellationAccount" -> EventBus.getDefault().post(CancellationEvent())
            else -> answer(callback, JSONObject().put("errorCode", "-1").put("errorMessage", "unknown action $actionName"))
        }
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            // No app on the device can do it.
        }
    }

    private fun userJson(): JSONObject {
        val manager = UserManager.getInstance()
        val user = manager.userInfo
        return JSONObject()
            .put("userId", manager.userId)
            .put("token", manager.token)
            .put("m2oId", user.m2oId ?: "")
            .put("nickName", user.username ?: "")
            .put("avatar", user.headimg ?: "")
            .put("phone", manager.phone)
    }

    /** Sends the data back to the page (a JSON object, or a JSON text which is parsed first). */
    private fun answer(callback: JsCallback2, data: Any?) {
        val value: Any = when (data) {
            null -> JSONObject()
            is String -> try {
                JSONObject(data)
            } catch (e: Exception) {
                data
            }
            else -> data
        }
        val script = callback.getCallbackJsAction(value) ?: return
        fragment.evaluateJavascript(script, null)
    }
}
