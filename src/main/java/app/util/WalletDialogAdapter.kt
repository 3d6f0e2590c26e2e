/*
 * Forwards each wallet dialog bean that the observer reports to the dialog callback.
 */
package app.util

import com.dravator.basic.dao.model.response.wallet.WalletDialogBean

class WalletDialogAdapter(private val callback: BusinessApi.WalletDialogCallBack) :
    app.network.BaseObserver<WalletDialogBean>() {

    override fun onSuccess(t: WalletDialogBean) {
        callback.onDialogData(t)
    }
}
