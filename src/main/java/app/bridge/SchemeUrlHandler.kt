package app.bridge

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Links of a web page that are no web address: the app's own go to its router (UrlRouter); those that
 * belong to the phone or another app (dialling, messages, mail, maps, WeChat, Alipay, intent: links)
 * are handed to the system instead of being loaded in the page.
 */
object SchemeUrlHandler {

    private val WEB_SCHEMES = setOf("http", "https", "file", "about", "javascript", "data", "blob")

    /** True when the link was handed over (or is not one a page can load). */
    fun handle(context: Context?, url: String?): Boolean {
        if (context == null || url.isNullOrEmpty()) return false
        val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
        if (scheme in WEB_SCHEMES) return false
        // The app's own links (innerModule:, openMini://, goMineWallet:// ...) go to its router.
        if (UrlRouter.openUrl(context, url)) return true
        val intent = try {
            when (scheme) {
                "intent" -> Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
                "tel" -> Intent(Intent.ACTION_DIAL, Uri.parse(url))
                "sms", "smsto", "mailto" -> Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                else -> Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
        } catch (e: Exception) {
            return true
        }
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app for the link: nothing to open, and the page must not try to load it either.
        }
        return true
    }
}
