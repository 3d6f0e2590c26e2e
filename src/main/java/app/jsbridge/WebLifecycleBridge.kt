package app.jsbridge

import com.dravator.basic.core.base.BaseWebViewFragment

/**
 * Tells the page when its screen hides (0), shows again (1) or goes away (2): the functions the
 * page named with setCallback are called, else window.xhWebJSBridge.nativeCallJS with the action
 * "pageLifecycle" and {"state": n}.
 */
class WebLifecycleBridge(private val fragment: BaseWebViewFragment) {

    private var onShow: String? = null
    private var onHide: String? = null

    fun setCallback(onShow: String?, onHide: String?) {
        this.onShow = onShow
        this.onHide = onHide
    }

    fun onLifecycleChanged(state: Int) {
        val function = when (state) {
            1 -> onShow
            0, 2 -> onHide
            else -> null
        }
        val script = if (!function.isNullOrEmpty()) {
            "javascript:window.$function && window.$function($state)"
        } else {
            "javascript:window.xhWebJSBridge && window.xhWebJSBridge.nativeCallJS(" +
                "{\"actionName\":\"pageLifecycle\",\"callbackActionName\":\"pageLifecycle\",\"parameters\":{\"state\":$state}})"
        }
        fragment.evaluateJavascript(script, null)
    }
}
