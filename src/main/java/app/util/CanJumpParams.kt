package app.util

import k7.b_2

    /**
     * Sends the target url as the only field of the post.
     */
    class CanJumpParams(
        private val url: String
    ) : (b_2) -> Unit {
        override fun invoke(post: b_2) = applyParams(post)
        fun applyParams(post: b_2) {
            post.s0("url" to url)
        }
    }
