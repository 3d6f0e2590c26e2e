package app.util

import k7.b_2

class IdPublicParamInit(
    private val id: Int,
    private val publicFlag: Int
) : b_2.() -> Unit {
    override fun invoke(receiver: b_2) {
        addIdAndPublic(receiver)
    }

    private fun addIdAndPublic(receiver: b_2) {
        // Sends the id as a string under the key "url".
        receiver.s0("url" to id.toString())
    }
}
