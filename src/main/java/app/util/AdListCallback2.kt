/*
 * Turns an ad-list response into wallet dialog data: the first ad of the first group supplies the
 * cover image and link that are passed to the callback.
 */
package app.util

import app.network.BaseObserver
import com.dravator.basic.dao.model.response.ad.AdListRes
import com.dravator.basic.dao.model.response.wallet.WalletDialogBean

class AdListCallback2(private val callback: BusinessApi.WalletDialogCallBack) : BaseObserver<List<AdListRes>>() {
    override fun onSuccess(resp: List<AdListRes>?) {
        // Nothing reaches the callback when the response is null or empty, or when the first group
        // has no ads.
        resp?.takeIf { it?.isNotEmpty() == true }?.apply {
            takeIf { get(0).adList.isNotEmpty() }?.apply {
                get(0).adList[0].run {
                    var walletDialogBean = WalletDialogBean().apply {
                        cover = adImage1
                        link = linkUrl
                    }
                    callback.onDialogData(walletDialogBean)
                }
            }

        }
    }
}
