package app.bridge

import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import java.io.ByteArrayInputStream

/**
 * Resources that pages must not load: requests to blocked hosts (ad and tracking hosts the app
 * sets) get an empty answer; anything else is left as it is.
 */
object WebResponseFilter {

    private val blockedHosts = mutableSetOf<String>()

    fun block(host: String) {
        blockedHosts.add(host.lowercase())
    }

    fun unblock(host: String) {
        blockedHosts.remove(host.lowercase())
    }

    fun filter(response: WebResourceResponse?, url: String?): WebResourceResponse? {
        if (url.isNullOrEmpty() || blockedHosts.isEmpty()) return response
        val host = android.net.Uri.parse(url).host?.lowercase() ?: return response
        if (blockedHosts.any { host == it || host.endsWith(".$it") }) {
            return WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
        }
        return response
    }
}
