package app.util

import k7.b_2

class PostUrlBuilder(
    private val url: String
) : b_2.() -> Unit {
    override fun invoke(receiver: b_2) {
        addUrlParam(receiver)
    }

    private fun addUrlParam(receiver: b_2) {
        // Adds the given url as a "url" pair, separate from the request's endpoint.
        receiver.s0("url" to url)
    }
}
