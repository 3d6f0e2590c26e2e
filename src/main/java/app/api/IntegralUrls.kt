package app.api

import app.user.UserManager
import crypto.AesUtils

/**
 * Addresses of the points (integral) tasks, the wallet and the mall pages, and the settings keys
 * under which the start-up configuration keeps the wallet and task switches.
 */
object IntegralUrls {
    @JvmField
    val instance: IntegralUrls = this

    private const val TASK_BASE = "https://backend-api-2.newsportal.example/appServer/integral/"
    private const val MALL_BASE = "https://mall.newsportal.example/"
    private const val WALLET_BASE = "https://wallet.newsportal.example/"

    /** The key that encrypts the user's token for the wallet and e-card requests (16 bytes). */
    private const val TOKEN_KEY = "AES_KEY_16_BYTES"

    /** 1: the native wallet pages; 0 (or unset): the wallet web pages. */
    val useNativeWalletKey = "isUseNativeWallet"
    /** The wallet kind MeFragment reads is the same switch. */
    val walletTypeKey = useNativeWalletKey
    /** Seconds of reading that fill the reading red packet. */
    val stepKey = "step"
    /** 1: real-name verification is open to people from abroad. */
    val openForeignRealKey = "isOpenForeignReal"

    /** The wallet web app; pages are its hash routes (#/pay?qrCode=..., #/?payCode=1). */
    val zjfkTag: String get() = WALLET_BASE + "index.html"
    val tagUrl: String get() = zjfkTag
    val balanceUrl: String get() = "$WALLET_BASE#/balance"
    val cardUrl: String get() = "$WALLET_BASE#/card"
    val couponListPath: String get() = "$WALLET_BASE#/coupon"

    val integralUrl: String get() = MALL_BASE + "integral"
    val integralPagePath: String get() = integralUrl
    val homePagePath: String get() = MALL_BASE + "home"
    val mallUrl: String get() = homePagePath
    val minePath: String get() = MALL_BASE + "order"
    val orderUrl: String get() = minePath
    val commentCenterPath: String get() = MALL_BASE + "evaluation"
    val evaluationUrl: String get() = commentCenterPath
    val couponPath: String get() = MALL_BASE + "coupon"
    val couponUrl: String get() = couponPath
    val customerServiceUrl: String get() = MALL_BASE + "customerService?source=app"

    val updateByTypeUrl: String get() = TASK_BASE + "updateByType"
    val pushClickUrl: String get() = TASK_BASE + "pushClick"
    val finishHzTaskUrl: String get() = TASK_BASE + "finishHzTask"
    val finishBrowseTaskUrl: String get() = TASK_BASE + "finishBrowseTask"
    val finishLiveTaskUrl: String get() = TASK_BASE + "finishLiveTask"
    val finishServeTaskUrl: String get() = TASK_BASE + "finishServeTask"
    val addKingKongClicksUrl: String get() = TASK_BASE + "addKingKongClicks"
    val digitalWalletDecryptUrl: String get() = TASK_BASE + "digitalWalletDecrypt"

    /** The signed-in user's token, encrypted for the wallet and e-card requests ("" when signed out). */
    fun getEncryptedUserToken(): String {
        val token = UserManager.getInstance().token
        return if (token.isEmpty()) "" else AesUtils.encrypt(token, TOKEN_KEY)
    }
}
