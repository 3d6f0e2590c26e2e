/*
 * Adapts an e-card status observer result to the wallet status callback, skipping null beans.
 */
package app.util

import com.dravator.basic.dao.model.response.wallet.ECardStatusBean

class ECardStatusAdapter(private val callback: BusinessApi.WalletStatusCallBack) :
    app.network.BaseObserver<ECardStatusBean>() {

    override fun onSuccess(bean: ECardStatusBean?) {
        if(bean != null) {
            callback.onStatus(bean)
        }
    }
}
