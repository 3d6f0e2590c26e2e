/*
 * Configuration function for a UrlRequest that adds the given number as the "phone" parameter.
 */
package app.util

import com.drake.net.request.UrlRequest

class PhoneParamBuilder(
    private val phone: String
) : (UrlRequest) -> Unit {
    override fun invoke(receiver: UrlRequest) {
        addPhoneParam(receiver)
    }

    private fun addPhoneParam(receiver: UrlRequest) {
        receiver.param("phone", phone)
    }
}
