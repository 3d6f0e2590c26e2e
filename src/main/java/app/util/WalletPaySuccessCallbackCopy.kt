package app.util

import app.network.BaseObserver
import com.alibaba.android.arouter.launcher.ARouter
import app.listener.SpeedListener

class WalletPaySuccessCallbackCopy(private val txnNo: String, private val listener: SpeedListener) :
    BaseObserver<Any?>() {
    /**
     * Same flow as WalletPaySuccessCallback: open the success page, then notify the listener.
     */
    override fun onSuccess(response: Any?) {
        ARouter.getInstance()
            .build("/me/activity/WalletSuccessPayActivity")
            .withString("txnNo", txnNo)
            .withInt("payType", 1)
            .navigation()
        listener.onResult("")
    }

}
