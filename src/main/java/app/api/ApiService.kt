/*
 * Declares the wallet and e-card calls as Retrofit methods whose Observables yield a BaseResponse3
 * wrapper; each absolute URL overrides any base URL, and a request runs only once its Observable
 * is subscribed. Most calls post a param object, converted into the request body; the rest pass
 * query parameters, form fields or a whole URL. The companion keeps the wallet token through
 * SpUtils under one key: saveUserToken writes it, and getToken reads it back and turns a null read
 * into "".
 */
package app.api

import app.util2.AppUtils
import app.util2.SpUtils
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.params.wallet.BaseECardParam
import com.dravator.basic.dao.model.params.wallet.ECardChangeDeviceParam
import com.dravator.basic.dao.model.params.wallet.ECardCheckOrderParam
import com.dravator.basic.dao.model.params.wallet.ECardCreateOrderParam
import com.dravator.basic.dao.model.params.wallet.ECardLoginParam
import com.dravator.basic.dao.model.params.wallet.ECardPageParam
import com.dravator.basic.dao.model.params.wallet.OpenECardParam
import com.dravator.basic.dao.model.params.wallet.PayCodeParam
import com.dravator.basic.dao.model.params.wallet.PhoneParam
import com.dravator.basic.dao.model.params.wallet.WalletTokenParam
import com.dravator.basic.dao.model.response.wallet.BrandListBean
import com.dravator.basic.dao.model.response.wallet.BrandTypesBean
import com.dravator.basic.dao.model.response.wallet.CodePayResult
import com.dravator.basic.dao.model.response.wallet.CouponBean
import com.dravator.basic.dao.model.response.wallet.CouponListBean
import com.dravator.basic.dao.model.response.wallet.ECardBalanceBean
import com.dravator.basic.dao.model.response.wallet.ECardPaySuccessBean
import com.dravator.basic.dao.model.response.wallet.ECardStatusBean
import com.dravator.basic.dao.model.response.wallet.ECardUserBean
import com.dravator.basic.dao.model.response.wallet.ECardUserCardInfo
import com.dravator.basic.dao.model.response.wallet.MyCardBean
import com.dravator.basic.dao.model.response.wallet.ShopListBean
import com.dravator.basic.dao.model.response.wallet.WalletCreateOrderBean
import com.dravator.basic.dao.model.response.wallet.WalletDialogBean
import com.dravator.basic.dao.model.response.wallet.WalletMyCardsBean
import com.dravator.basic.dao.model.response.wallet.WalletOrderInfo
import com.dravator.basic.dao.model.response.wallet.WalletPayCodeBean

import io.reactivex.Observable

import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The wallet and the e-card (the city card account of the user): opening and binding the card,
 * cards, balance, bills, the pay code, orders paid with the card, coupons and brands; and static
 * list files read by their address.
 */
interface ApiService {

    /**
     * Posts the phone parameter; the result data is a bare String rather than a bean.
     */
    @POST("https://backend-api-2.newsportal.example/wallet/ecard/authentication")
    fun eCardAuthentication(@Body param: PhoneParam): Observable<BaseResponse3<String>>

    /** The e-card of the user (the token of the wallet comes with it). */
    @POST("https://backend-api-2.newsportal.example/wallet/ecard/getUserECard")
    fun getUserECard(@Body param: WalletTokenParam): Observable<BaseResponse3<ECardUserCardInfo>>

    /** Signs the user in to the wallet (the wallet token comes with the user). */
    @POST("https://backend-api-2.newsportal.example/wallet/ecard/login")
    fun eCardLogin(@Body param: ECardLoginParam): Observable<BaseResponse3<ECardUserBean>>

    /**
     * Takes the same OpenECardParam as openECard; the result data is a String-to-String map, so
     * callers read its fields by key.
     */
    @POST("https://backend-api-2.newsportal.example/wallet/ecard/getSmsId")
    fun getSmsId(@Body param: OpenECardParam): Observable<BaseResponse3<Map<String, String>>>

    /**
     * The data type is Any, so callers can use only the outcome fields of the wrapper, not a typed
     * result.
     */
    @POST("https://backend-api-2.newsportal.example/wallet/ecard/open")
    fun openECard(@Body param: OpenECardParam): Observable<BaseResponse3<Any>>

    /**
     * Posts ECardChangeDeviceParam; the result data is untyped, as with openECard.
     */
    @POST("https://backend-api-2.newsportal.example/wallet/ecard/changeDevice")
    fun changeCardDevice(@Body param: ECardChangeDeviceParam): Observable<BaseResponse3<Any>>

    /**
     * BaseECardParam is the same body type that getMyCards, fetchCardList and fetchBalance send.
     */
    @POST("https://backend-api-2.newsportal.example/wallet/ecard/status")
    fun getECardStatus(@Body param: BaseECardParam): Observable<BaseResponse3<ECardStatusBean>>

    /**
     * A GET with no parameters; the content comes back as WalletDialogBean.
     */
    @GET("https://backend-api-2.newsportal.example/wallet/ecard/popup")
    fun getWalletPopup(): Observable<BaseResponse3<WalletDialogBean>>

    /**
     * Same endpoint, body type and result type as fetchPayRecords, so both names send an identical
     * request.
     */
    @POST("https://backend-api-2.newsportal.example/wallet/ecard/listCards")
    fun getWalletCards(@Body param: ECardPageParam): Observable<BaseResponse3<WalletMyCardsBean>>

    /**
     * Same endpoint and types as fetchCardList; the two are interchangeable.
     */
    @POST("https://backend-api-2.newsportal.example/wallet/ecard/myCards")
    fun getMyCards(@Body param: BaseECardParam): Observable<BaseResponse3<List<MyCardBean>>>

    @POST("https://backend-api-2.newsportal.example/wallet/ecard/myCards")
    fun fetchCardList(@Body param: BaseECardParam): Observable<BaseResponse3<List<MyCardBean>>>

    @POST("https://backend-api-2.newsportal.example/wallet/ecard/balance")
    fun fetchBalance(@Body param: BaseECardParam): Observable<BaseResponse3<ECardBalanceBean>>

    @POST("https://backend-api-2.newsportal.example/wallet/ecard/listCards")
    fun fetchPayRecords(@Body param: ECardPageParam): Observable<BaseResponse3<WalletMyCardsBean>>

    @POST("https://backend-api-2.newsportal.example/wallet/ecard/payCode")
    fun getPayCode(@Body param: PayCodeParam): Observable<BaseResponse3<WalletPayCodeBean>>

    /**
     * Returns WalletCreateOrderBean; the follow-up checks take a different body type,
     * ECardCheckOrderParam.
     */
    @POST("https://backend-api-2.newsportal.example/wallet/ecard/createOrder")
    fun createEcardOrder(@Body param: ECardCreateOrderParam): Observable<BaseResponse3<WalletCreateOrderBean>>

    /**
     * Same body type as checkPayResult; this one returns WalletOrderInfo.
     */
    @POST("https://backend-api-2.newsportal.example/wallet/ecard/checkOrder")
    fun checkOrder(@Body param: ECardCheckOrderParam): Observable<BaseResponse3<WalletOrderInfo>>

    /**
     * Same body type as checkOrder; the result is ECardPaySuccessBean instead of WalletOrderInfo.
     */
    @POST("https://backend-api-2.newsportal.example/wallet/ecard/checkPayResult")
    fun checkPayResult(@Body param: ECardCheckOrderParam): Observable<BaseResponse3<ECardPaySuccessBean>>

    /** Pays the order of a shown pay code. */
    @GET("https://backend-api-2.newsportal.example/wallet/ecard/codePay")
    fun codePay(@Query("orderId") orderId: String): Observable<BaseResponse3<CodePayResult>>

    /** Confirms a card payment with the code sent by SMS (or the pay password). */
    @FormUrlEncoded
    @POST("https://backend-api-2.newsportal.example/wallet/ecard/smsPay")
    fun submitSmsPay(
        @Field("verifyCodeType") verifyCodeType: Int,
        @Field("smsId") smsId: String,
        @Field("password") password: String,
        @Field("verifyCode") verifyCode: String,
        @Field("txnNo") txnNo: String
    ): Observable<BaseResponse3<String>>

    /** Moves the card to this device, confirmed by the code sent by SMS. */
    @GET("https://backend-api-2.newsportal.example/wallet/ecard/verifyDevice")
    fun verifyDevice(@Query("smsCode") smsCode: String): Observable<BaseResponse3<String>>

    /**
     * The code is sent in the query string of a GET, as the code parameter.
     */
    @GET("https://backend-api-2.newsportal.example/wallet/ecard/verifyPayPassword")
    fun verifyPayPassword(@Query("code") code: String): Observable<BaseResponse3<String>>

    /**
     * Pages with ECardPageParam, the body type the listCards calls also use.
     */
    @POST("https://backend-api-2.newsportal.example/wallet/ecard/listBrand")
    fun getBrandList(@Body param: ECardPageParam): Observable<BaseResponse3<BrandListBean>>

    /** The kinds of the wallet's shops (大牌, 美食 ...). */
    @GET("https://backend-api-2.newsportal.example/wallet/shop/listType")
    fun getShopTypes(): Observable<BaseResponse3<List<BrandTypesBean>>>

    /** A page of the wallet's shops of one kind. */
    @GET("https://backend-api-2.newsportal.example/wallet/shop/list")
    fun getShopList(@Query("type") type: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<BaseResponse3<ShopListBean>>

    /**
     * Overloaded with the no-argument getCouponList: Kotlin picks by argument count, so two ints
     * page coupon/list and no arguments read coupon/listUsable.
     */
    @GET("https://backend-api-2.newsportal.example/wallet/coupon/list")
    fun getCouponList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<BaseResponse3<CouponListBean>>

    @GET("https://backend-api-2.newsportal.example/wallet/coupon/listUsable")
    fun getCouponList(): Observable<BaseResponse3<List<CouponBean>>>

    /** A static list file (a channel's news list) read by its address; NewsResultParser reads it. */
    @GET
    fun getByUrl(@Url url: String): Observable<ResponseBody>

    companion object {
        // Both methods use this key; changing it leaves tokens saved under the old key unread.
        private const val KEY_TOKEN = "ecard_user_token"

        /** The wallet token of the e-card user, "" before the e-card was loaded. */
        @JvmStatic
        fun getToken(): String = SpUtils.getString(AppUtils.getAppContext(), KEY_TOKEN, "") ?: ""

        // Overwrites any token saved before; there is one slot, not one per user.
        @JvmStatic
        fun saveUserToken(token: String?) {
            // A null token is written as "", which getToken then returns unchanged.
            SpUtils.putString(AppUtils.getAppContext(), KEY_TOKEN, token ?: "")
        }
    }
}
