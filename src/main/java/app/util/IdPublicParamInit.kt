package app.util

import com.drake.net.request.BodyRequest

class IdPublicParamInit(
    private val id: Int,
    private val publicFlag: Int
) : (BodyRequest) -> Unit {
    override fun invoke(receiver: BodyRequest) {
        addIdAndPublic(receiver)
    }

    private fun addIdAndPublic(receiver: BodyRequest) {
        // Sends the id and the public flag under the keys "id" and "isPublic".
        receiver.json("id" to id, "isPublic" to publicFlag)
    }
}
