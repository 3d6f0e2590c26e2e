package app.util

import k7.b_2

    /**
     * Adds adminPhone and code as fields of the post request.
     */
    class BindFusionParams(
        private val adminPhone: String,
        private val code: String
    ) : (b_2) -> Unit {
        override fun invoke(post: b_2) = applyParams(post)
        fun applyParams(post: b_2) {
            post.s0("adminPhone" to adminPhone, "code" to code)
        }
    }
