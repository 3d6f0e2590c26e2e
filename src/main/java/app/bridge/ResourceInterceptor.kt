/*
 * Maps local file paths to a virtual https host so a WebView can load them. It then answers
 * requests for that host with a stream of the file, but only when the file lies inside shared
 * storage or the picture cache folder. Requests for any other URL return the passed-in response
 * unchanged.
 */
package app.bridge

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.blankj.utilcode.util.UriUtils
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.tools.PictureFileUtils
import app.util2.AppUtils
import java.io.File
import java.io.FileInputStream
import java.net.URLConnection
import java.util.Locale

/**
 * Intercepts WebView resource requests, serving local files (of the shared storage and the picture
 * picker's folder) via a virtual "https://localfiles.example/..." URL scheme.
 */
class ResourceInterceptor {

    companion object {
        const val CHARSET = "utf-8"
        const val AUTHORITY = "localfiles.example"

        fun buildUrl(context: Context, url: String?): String {
            return if (url.isNullOrEmpty()) "" else "https://$AUTHORITY" +
                    if (PictureMimeType.isContent(url)) (UriUtils.uri2File(Uri.parse(url))?.path ?: return "") else url
        }

        fun getMimeType(file: File): String? {
            // The MIME type is guessed from the file name's extension only, and it can be null.
            return URLConnection.getFileNameMap().getContentTypeFor(file.name)
        }

        fun getMimeTypeOfPath(filePath: String?): String? {
            if (filePath.isNullOrEmpty()) return null
            val file = File(filePath)
            return if (file.exists()) getMimeType(file) else null
        }

        fun shouldInterceptRequest(
            webResourceResponse: WebResourceResponse?,
            url: String?
        ): WebResourceResponse? {
            if (url.isNullOrEmpty()) return webResourceResponse
            // A quick substring test skips parsing for most URLs, and the exact host match follows
            // below.
            if (!url.contains(AUTHORITY) && !url.contains(AUTHORITY.lowercase(Locale.getDefault()))) return webResourceResponse
            try {
                val uri = Uri.parse(url)
                if (AUTHORITY.equals(uri.host, ignoreCase = true)) {
                    // canonicalPath resolves ".." segments and symbolic links, so the folder check
                    // below tests the real location.
                    val localPath = File(uri.path ?: return webResourceResponse).canonicalPath
                    val folders = listOf(Environment.getExternalStorageDirectory(), File(AppUtils.getAppContext().cacheDir, PictureFileUtils.CACHE_DIR))
                    // The appended separator stops a sibling such as "/storage/emulated/0x" from
                    // matching the root "/storage/emulated/0".
                    if (folders.none { localPath.startsWith(it.canonicalPath + File.separator) }) return webResourceResponse
                    val mimeType = getMimeTypeOfPath(localPath)
                    // If the file is missing, opening it throws. The catch below then falls back
                    // to returning the original response.
                    return WebResourceResponse(mimeType, CHARSET, FileInputStream(localPath))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return webResourceResponse
        }
    }
}
