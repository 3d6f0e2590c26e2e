package app.util

import com.drake.net.request.BodyRequest

/** The body of a request about one content: its id. */
class ContentIdParams(private val contentId: String) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json("contentId" to contentId)
    }
}
