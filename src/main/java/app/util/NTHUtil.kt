/*
 * Holds network helpers and RxJava observers that turn server replies into callbacks, stored
 * preference flags, page navigation or dialogs. The two fetch methods run a GET inside scopeNet
 * and pass the parsed body to a NetSuccessCallBack. The observers react in onNext or onError.
 * ShopStatusObserver writes the IS_SHOP and IS_BROADCAST flags through SpUtils, and
 * PayStatusObserver picks a pay URL from payType and the returned flag.
 */
package app.util

import app.util.BusinessApi.NetSuccessCallBack
import android.app.Activity
import android.content.Context
import android.view.View
import app.api.IntegralUrls
import dialog.CommonDialog
import app.listener.SpeedListener
import app.network.BaseObserver
import app.util2.AppUtils
import app.util2.SpUtils
import com.drake.net.Get
import com.drake.net.utils.scopeNet
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.response.search.SearchServiceItem
import com.dravator.basic.dao.model.response.wallet.CanteenPopBean
import com.dravator.basic.dao.model.response.wallet.CodePayResult
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class NTHUtil {

    /**
     * onSuccess runs inside the scopeNet coroutine only after await returns. If await throws, the
     * callback line is never reached.
     */
    fun walletDialog(callBack: NetSuccessCallBack<CanteenPopBean>) {
        scopeNet {
            val result = Get<CanteenPopBean>("https://wallet.sample.example/wallet/userQuestionInfo/havePop").await()
            callBack.onSuccess(result)
        }
    }
    /**
     * Follows the same pattern as walletDialog, but the parsed body is a list of
     * SearchServiceItem.
     */
    fun listRecommendServer(callBack: NetSuccessCallBack<List<SearchServiceItem>>) {
        scopeNet {
            val result = Get<List<SearchServiceItem>>(
                "https://backend-api.sample.example//appServer/search/listRecommendServer"
            ).await()
            callBack.onSuccess(result)
        }
    }

    /**
     * Hands BaseObserver's success value unchanged to WalletPayResultCallBack and leaves every
     * other event to BaseObserver.
     */
    class CodePayResultObserver(private val callback: WalletPayResultCallBack) :
        BaseObserver<CodePayResult>() {
        override fun onSuccess(eCardUserBean: CodePayResult) {
            callback.onPayResult(eCardUserBean)
        }
    }

    class ShopStatusObserver(private val view: View) :
        Observer<BaseResponse3<HashMap<String, String>>> {
        override fun onNext(t: BaseResponse3<HashMap<String, String>>) {
            if (t.isSuccess) {
                // Only the exact string "1" counts as bound. A missing key reads as null, which
                // falls into the unbound branch.
                val isHave = "1" == t.data["bindStatus"]
                if (isHave) {
                    val isBroadcast = "1" == t.data["isOnline"]
                    // For example, bindStatus "1" with isOnline "0" stores IS_SHOP true and
                    // IS_BROADCAST false, and the view is left as it was.
                    SpUtils.putBoolean(AppUtils.getAppContext(), "IS_SHOP", true)
                    SpUtils.putBoolean(AppUtils.getAppContext(), "IS_BROADCAST", isBroadcast)
                } else {
                    // The view is hidden only for an unbound shop. A reply with isSuccess false
                    // changes neither the view nor the stored flags.
                    view.visibility = View.GONE
                    SpUtils.putBoolean(AppUtils.getAppContext(), "IS_SHOP", false)
                    SpUtils.putBoolean(AppUtils.getAppContext(), "IS_BROADCAST", false)
                }
            }
        }

        /**
         * A failed request resets both flags to false but does not hide the view.
         */
        override fun onError(e: Throwable) {
            SpUtils.putBoolean(AppUtils.getAppContext(), "IS_SHOP", false)
            SpUtils.putBoolean(AppUtils.getAppContext(), "IS_BROADCAST", false)
        }

        override fun onComplete() {}

        override fun onSubscribe(d: Disposable) {}
    }

    /**
     * Opens the pay page when payment is enabled: payType 1 pays by QR code, 2 shows the pay code.
     */
    class PayStatusObserver(
        private val payType: Int,
        private val context: Context,
        private val qrCode: String?
    ) : Observer<BaseResponse3<Boolean>> {
        /**
         * Any payType other than 1 or 2 does nothing when the reply succeeds, whether the flag is
         * true or false.
         */
        override fun onNext(it: BaseResponse3<Boolean>) {
            if (it.isSuccess) {
                if (it.data) {
                    if (payType == 1) {
                        RouteNavigator.openUrl(context, IntegralUrls.instance.zjfkTag + "#/pay?qrCode=" + qrCode)
                    } else if (payType == 2) {
                        RouteNavigator.openUrl(
                            context,
                            IntegralUrls.instance.zjfkTag + "#/?payCode=1"
                        )
                    }
                } else {
                    if (payType == 1 || payType == 2) {
                        // The dialog needs context to be an Activity, because the cast throws
                        // ClassCastException for any other Context.
                        CommonDialog.CommonDialogBuilder((context as Activity))
                            .setMessage("您暂未开通示例号支付")
                            .setPadding(40, 40, 40, 40)
                            .setSingleButton(true)
                            .setPositiveText("确认")
                            .setListener(NavigateListener(context))
                            .build()
                            .show()
                    }
                }
            } else {
                // An unsuccessful reply opens the base zjfkTag page, the same page onError opens.
                RouteNavigator.openUrl(context, IntegralUrls.instance.zjfkTag)
            }
        }

        override fun onError(e: Throwable) {
            RouteNavigator.openUrl(context, IntegralUrls.instance.zjfkTag)
        }

        override fun onComplete() {}

        override fun onSubscribe(d: Disposable) {}
    }

    /**
     * Discards the result and always reports an empty string, so the listener learns only that the
     * call succeeded.
     */
    class EmptyResultObserver(private val listener: SpeedListener) : BaseObserver<Any>() {
        override fun onSuccess(result: Any?) {
            listener.onResult("")
        }
    }
}
