package app.api

import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.response.user.AccessControlBean
import com.dravator.basic.dao.model.response.user.AccessControlErrorBean
import com.dravator.basic.dao.model.response.user.AccessControlRecordBean
import com.dravator.basic.dao.model.response.user.MealCardInfoBean
import com.dravator.basic.dao.model.response.user.MerchantInfo
import com.dravator.basic.dao.model.response.user.NoonMenuBean
import com.dravator.basic.dao.model.response.user.WalletPayParam
import com.dravator.basic.dao.model.response.user.WalletPaySuccess

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 智能钱包接口
 *
 **/
interface WalletAccessApi {

    /**
     * 获取开门二维码
     */
    @GET("https://server.newsportal.example/accessControl/access/getOpenDoorQrCode")
    @JvmSuppressWildcards
    fun getOpenDoorQrCode(): Observable<BaseResponse3<AccessControlBean?>>

    /**
     * 获取饭卡二维码
     */
    @GET("https://wallet.newsportal.example/wallet/mealCard/getQrCode")
    @JvmSuppressWildcards
    fun getMealCardQrCode(): Observable<BaseResponse3<MealCardInfoBean?>>

    /**
     * 获取门禁异常数量
     */
    @GET("https://server.newsportal.example/accessControl/workError/getErrorNum")
    @JvmSuppressWildcards
    fun getAccessErrorNum(): Observable<BaseResponse3<AccessControlErrorBean?>>

    /**
     * 获取门禁开门记录
     */
    @GET("https://server.newsportal.example/accessControl/access/getOpenRecord")
    @JvmSuppressWildcards
    fun listOpenRecords(): Observable<BaseResponse3<MutableList<AccessControlRecordBean?>>?>


    //获取验证码
    @GET("https://wallet.newsportal.example/wallet/card/getVerCode")
    @JvmSuppressWildcards
    fun getVerificationCode(@Query("cardType") cardType: Int): Observable<BaseResponse3<String?>?>

    /**
     * 获取饭卡
     */
    @GET("https://wallet.newsportal.example/wallet/mealCard/getMealCardInfo")
    @JvmSuppressWildcards
    fun getMealCardInfo(): Observable<BaseResponse3<MealCardInfoBean?>>

    /**
     * 午间套餐信息
     */
    @GET("https://wallet.newsportal.example/wallet/noonMenu/getNoonMenu?type=1")
    @JvmSuppressWildcards
    fun getNoonMenu(): Observable<BaseResponse3<MutableList<NoonMenuBean?>>?>

    /**
     * 根据二维码获取商户信息
     */
    @JvmSuppressWildcards
    @GET("https://wallet.newsportal.example/wallet/card/getMerchantInfoByQrCode")
    fun getMerchantInfo(@Query("qrCode") qrCode: String): Observable<BaseResponse3<MerchantInfo?>>

    /**
     * 检测支付是否成功
     */
    @JvmSuppressWildcards
    @GET("https://wallet.newsportal.example/wallet/mealCard/checkIsPaySuccess")
    fun checkPaySuccess(@Query("qrCode") qrCode: String): Observable<BaseResponse3<WalletPaySuccess?>>

    /**
     * 二维码支付
     */
    @JvmSuppressWildcards
    @POST("https://wallet.newsportal.example/wallet/card/pay")
    fun pay(@Body param: WalletPayParam): Observable<BaseResponse3<WalletPaySuccess?>>
}
