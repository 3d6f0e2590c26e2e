/*
 * Request-body block that writes adminPhone and code as JSON; because it is a (BodyRequest) ->
 * Unit, it can be passed directly as a Post configuration.
 */
package app.util

import com.drake.net.request.BodyRequest

    class BindFusionParams(
        private val adminPhone: String,
        private val code: String
    ) : (BodyRequest) -> Unit {
        override fun invoke(post: BodyRequest) = applyParams(post)
        fun applyParams(post: BodyRequest) {
            post.json("adminPhone" to adminPhone, "code" to code)
        }
    }
