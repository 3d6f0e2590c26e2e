/*
 * On success, opens the wallet payment success screen with the transaction number and payType 1,
 * then calls the listener with an empty string.
 */
package app.util

import app.network.BaseObserver
import com.alibaba.android.arouter.launcher.ARouter
import app.listener.SpeedListener

class WalletPaySuccessCallback(private val txnNo: String, private val listener: SpeedListener) :
    BaseObserver<Any?>() {
    override fun onSuccess(response: Any?) {
        ARouter.getInstance()
            .build("/me/activity/WalletSuccessPayActivity")
            .withString("txnNo", txnNo)
            .withInt("payType", 1)
            .navigation()
        listener.onResult("")
    }

}
