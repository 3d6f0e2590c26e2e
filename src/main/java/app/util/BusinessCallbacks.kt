package app.util

import com.dravator.basic.dao.model.response.ad.AdUserInfo
import com.dravator.basic.dao.model.response.appService.MediaHomeFollowBean
import com.dravator.basic.dao.model.response.wallet.CodePayResult
import com.dravator.basic.dao.model.response.wallet.ECardUserBean

/** The answer of a BusinessApi request. */
fun interface ResultCallback<T> {
    fun onResult(result: T)
}

/** The result of paying an order with the wallet. */
fun interface CodePayCallback {
    fun onResult(result: CodePayResult)
}

fun interface WalletPayResultCallBack {
    fun onPayResult(result: CodePayResult)
}

/** The e-card user, or why it could not be had. */
interface ECardUserCallback {
    fun onSuccess(user: ECardUserBean)

    fun onFailure(message: String)
}

fun interface AdUserInfoCallBack {
    fun onAdUserInfo(info: AdUserInfo)
}

/** Follows and followers of the user. */
fun interface MediaInfoCallBack {
    fun onMediaInfo(info: MediaHomeFollowBean)
}
