package app.jsbridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import app.bridge.WebMediaManager
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.smtt.sdk.WebView

/**
 * The page's own calls under the unnamed interface: pictures of the page opened full screen, and
 * its sound stopped when the page is left.
 */
class WebJsInterface(private val context: Context?, private var webView: WebView?) {

    private val main = Handler(Looper.getMainLooper())

    /** The pictures of the page (comma separated), opened at the one tapped. */
    @JavascriptInterface
    fun openImage(current: String?, all: String?) {
        val pictures = if (all.isNullOrEmpty()) current ?: "" else all
        if (pictures.isEmpty()) return
        val index = pictures.split(",").indexOf(current).coerceAtLeast(0)
        main.post {
            ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", pictures)
                .withInt("photo_index", index)
                .withBoolean("isBottomNumShow", true)
                .navigation(context)
        }
    }

    fun onPause() {
        WebMediaManager.getInstance().stop()
    }

    fun onDestroy() {
        WebMediaManager.getInstance().stop()
        webView = null
    }
}
