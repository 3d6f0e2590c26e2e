/*
 * Observer that discards successful results and also suppresses the base class's toast messages.
 */
package app.util

import app.network.BaseObserver

class IgnoreAnyCallback : BaseObserver<Any>() {
    override fun onSuccess(resp: Any) {

    }

    override fun showToast(s: String?) {

    }
}
