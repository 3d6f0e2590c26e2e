/*
 * Request-body block that sends the URL as the single JSON field url when a Post invokes it.
 */
package app.util

import com.drake.net.request.BodyRequest

    class CanJumpParams(
        private val url: String
    ) : (BodyRequest) -> Unit {
        override fun invoke(post: BodyRequest) = applyParams(post)
        fun applyParams(post: BodyRequest) {
            post.json("url" to url)
        }
    }
