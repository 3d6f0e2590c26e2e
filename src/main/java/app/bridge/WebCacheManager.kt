package app.bridge

import com.tencent.smtt.sdk.WebView

/**
 * Web views kept alive for a page that shows again soon (the ad page of a detail); release() lets
 * them all go.
 */
class WebCacheManager private constructor() {

    private val views = LinkedHashMap<String, WebView>()

    fun put(key: String, view: WebView) {
        views.remove(key)?.takeIf { it !== view }?.destroy()
        views[key] = view
    }

    fun get(key: String): WebView? = views[key]

    fun release() {
        for (view in views.values) {
            view.stopLoading()
            view.destroy()
        }
        views.clear()
    }

    companion object {
        private val INSTANCE = WebCacheManager()

        @JvmStatic
        fun getInstance(): WebCacheManager = INSTANCE
    }
}
