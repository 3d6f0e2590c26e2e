/*
 * Declares Retrofit endpoints for brand details, online-state changes and binding checks, each
 * using an absolute URL, so no base URL applies. Every method attaches the fixed header
 * filterSignature: true.
 */
package app.api

import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.params.hz.ChangeOnLineParam
import com.dravator.basic.dao.model.params.hz.ECardParam
import com.dravator.basic.dao.model.response.user.BrandBean

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Four methods POST a param object as the body. isBind alone is a GET that sends appUserId as a
 * query parameter.
 */
interface EcardApi {


    /**
     * 获取品牌信息
     */
    @POST("https://brand-api.newsportal.example/getBrandDetails")
    @JvmSuppressWildcards
    @Headers("filterSignature:true")
    fun getBrandDetails(@Body data: ECardParam): Observable<BaseResponse3<BrandBean?>>


    /**
     * ecard app 状态变更
     */
    @POST("https://service-api.citypartner.example/Service_Brand/changeOnlineState")
    @JvmSuppressWildcards
    @Headers("filterSignature:true")
    fun changeOnlineState(@Body data: ChangeOnLineParam): Observable<BaseResponse3<HashMap<String, String>?>>


    /**
     * Shares ECardParam with getBrandDetails and getUserEcardInfo, and its reply is a nullable
     * HashMap of Strings.
     */
    @POST("https://service-api.citypartner.example/Service_Brand/CheckAppBindStatus")
    @JvmSuppressWildcards
    @Headers("filterSignature:true")
    fun checkAppBindStatus(@Body data: ECardParam): Observable<BaseResponse3<HashMap<String, String>?>>


    @POST("https://ecard-api.newsportal.example/getUserEcardInfo")
    @JvmSuppressWildcards
    @Headers("filterSignature:true")
    fun getUserEcardInfo(@Body data: ECardParam): Observable<BaseResponse3<HashMap<String, String>?>>


    /**
     * The Boolean result may be null, so callers must treat null separately from false.
     */
    @JvmSuppressWildcards
    @Headers("filterSignature:true")
    @GET("https://ecard.citypartner.example/api/index/isBind.html")
    fun isBind(@Query("appUserId") appUserId: String): Observable<BaseResponse3<Boolean?>>


}
