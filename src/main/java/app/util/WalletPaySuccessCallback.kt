package app.util

import app.network.BaseObserver
import k0.a_2
import xh.SpeedListener

class WalletPaySuccessCallback(private val txnNo: String, private val listener: SpeedListener) :
    BaseObserver<Any?>() {
    /**
     * Opens the success page first, then calls the listener with an empty result.
     */
    override fun onSuccess(response: Any?) {
        a_2.i()
            .c("/me/activity/WalletSuccessPayActivity")
            .withString("txnNo", txnNo)
            .withInt("payType", 1)
            .navigation()
        listener.onResult("")
    }

}
