/*
 * Reads a whole file from disk and returns it as a base64 data URI string, or null when the path
 * is empty or reading fails.
 */
package app.bridge

import android.text.TextUtils
import android.util.Base64
import java.io.FileInputStream
import java.io.IOException

class DataUriEncoder {

    companion object {

        fun toDataUri(path: String, mimeType: String): String? {
            if (TextUtils.isEmpty(path)) return null
            var inputStream: FileInputStream? = null
            try {
                inputStream = FileInputStream(path)
                // The buffer is sized from available() and filled by one read call.
                val bytes = ByteArray(inputStream.available())
                inputStream.read(bytes)
                // For example, mimeType "image/png" gives "data:image/png;base64," followed by the
                // unwrapped base64 of the bytes.
                return String.format(
                    "data:%s;base64,%s",
                    mimeType,
                    Base64.encodeToString(bytes, Base64.NO_WRAP)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // This is reached after any caught exception, once the stream has been closed.
            return null
        }
    }
}
