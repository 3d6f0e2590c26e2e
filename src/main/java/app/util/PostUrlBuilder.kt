/*
 * Configuration function for a BodyRequest that sends the given URL as a JSON object under the key
 * "url".
 */
package app.util

import com.drake.net.request.BodyRequest

class PostUrlBuilder(
    private val url: String
) : (BodyRequest) -> Unit {
    override fun invoke(receiver: BodyRequest) {
        addUrlParam(receiver)
    }

    private fun addUrlParam(receiver: BodyRequest) {
        receiver.json("url" to url)
    }
}
