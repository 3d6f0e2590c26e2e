/*
 * Observer that ignores successful results and leaves toast display to BaseObserver.
 */
package app.util

import app.network.BaseObserver

class AnyResponseCallback : BaseObserver<Any>() {
    override fun showToast(s: String?) {
        super.showToast(s)
    }

    override fun onSuccess(resp: Any) {
    }


}
