/*
 * Decodes each key and value with Uri.decode into a LinkedHashMap, so the pairs keep the order
 * they have in the text.
 */
package app.bridge

import android.net.Uri

/**
 * The parameters of a query text ("a=1&b=2", or a url whose query is taken).
 */
object UrlParamUtils {

    @JvmStatic
    fun parseParams(query: String?): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        if (query.isNullOrEmpty()) return params
        var text: String = query
        val mark = text.indexOf('?')
        if (mark >= 0) text = text.substring(mark + 1)
        val hash = text.indexOf('#')
        if (hash >= 0) text = text.substring(0, hash)
        for (pair in text.split("&")) {
            if (pair.isEmpty()) continue
            val eq = pair.indexOf('=')
            // A pair without '=' maps to an empty value: "flag" gives flag="".
            val key = if (eq < 0) pair else pair.substring(0, eq)
            val value = if (eq < 0) "" else pair.substring(eq + 1)
            // A repeated key keeps its last value: "a=1&a=2" gives a=2.
            params[Uri.decode(key)] = Uri.decode(value)
        }
        return params
    }
}
