/*
 * Acts as the body block for a comment post: when invoked with a BodyRequest, it writes the user
 * id, content id, type, source and comment text as a JSON body under snake_case keys.
 */
package app.util

import com.drake.net.request.BodyRequest

class CommentPostParams(private val userId: String?,
                        private val contentId: String?,
                        private val type: Int,
                        private val fromSource: String?,
                        private val comment: String?) : (BodyRequest) -> Unit {

private fun fillBody(post: BodyRequest) {
        post.json(
                "user_id" to userId,
                "content_id" to contentId,
                "type" to type,
                "from_source" to fromSource,
                "comment" to comment
        )
    }

    override fun invoke(request: BodyRequest) {
        this.fillBody(request)
    }
}
