package app.jsbridge

import android.webkit.JavascriptInterface
import app.user.UserManager
import app.util.RouteNavigator
import com.dravator.basic.core.base.BaseWebViewFragment
import org.json.JSONObject

/**
 * The older bridge of pages, window.appJSBridge: direct calls, and the scan result handed to the
 * page's window.onScanResult(json).
 */
class AppJSBridge(private val fragment: BaseWebViewFragment) {

    /** The signed-in user as JSON text; empty values when nobody is. */
    @JavascriptInterface
    fun getUserInfo(): String {
        val manager = UserManager.getInstance()
        val user = manager.userInfo
        return JSONObject()
            .put("userId", manager.userId)
            .put("token", manager.token)
            .put("m2oId", user.m2oId ?: "")
            .put("nickName", user.username ?: "")
            .put("avatar", user.headimg ?: "")
            .toString()
    }

    @JavascriptInterface
    fun isLogin(): Boolean = UserManager.getInstance().isLogin

    @JavascriptInterface
    fun login() {
        fragment.activity?.runOnUiThread { RouteNavigator.gotoLogin(fragment.activity) }
    }

    @JavascriptInterface
    fun scan() {
        fragment.activity?.runOnUiThread { fragment.jsBridgeScan() }
    }

    @JavascriptInterface
    fun closeWindow() {
        fragment.activity?.runOnUiThread { fragment.activity?.finish() }
    }

    /** The result of a scan started by the page: {"scanSuccess":"1"|"0","resultStr":...}. */
    fun onScanResult(result: String?) {
        val json = JSONObject()
            .put("scanSuccess", if (result.isNullOrEmpty()) "0" else "1")
            .put("resultStr", result ?: "")
        fragment.evaluateJavascript("javascript:window.onScanResult && window.onScanResult($json)", null)
    }
}
