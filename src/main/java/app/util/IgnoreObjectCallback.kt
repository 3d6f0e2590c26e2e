package app.util

import app.network.BaseObserver

/**
 * Observer that discards the result and suppresses any toast message.
 */
class IgnoreObjectCallback : BaseObserver<Any>() {
    override fun onSuccess(resp: Any) {

    }

    override fun showToast(s: String?) {

    }
}
