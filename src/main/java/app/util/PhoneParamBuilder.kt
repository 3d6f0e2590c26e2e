package app.util

import k7.g_2

class PhoneParamBuilder(
    private val phone: String
) : g_2.() -> Unit {
    override fun invoke(receiver: g_2) {
        addPhoneParam(receiver)
    }

    private fun addPhoneParam(receiver: g_2) {
        // The phone string is added under "phone" as given, without checks.
        receiver.s("phone", phone)
    }
}
