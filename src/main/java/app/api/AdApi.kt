package app.api

import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.params.appService.DeleteWorksParam
import com.dravator.basic.dao.model.response.ad.ActivityNewsRes
import com.dravator.basic.dao.model.response.ad.AdListRes
import com.dravator.basic.dao.model.response.ad.AdUserInfo
import com.dravator.basic.dao.model.response.ad.AppBannerRes
import com.dravator.basic.dao.model.response.ad.AppHbpRes
import com.dravator.basic.dao.model.response.ad.CountDownRes
import com.dravator.basic.dao.model.response.ad.HomeAdRes
import com.dravator.basic.dao.model.response.appService.InteractInfoBean
import com.dravator.basic.dao.model.response.kanjian.InvestigateList
import com.dravator.basic.dao.model.response.kanjian.KanJianBean
import com.dravator.basic.dao.model.response.kanjian.ListTopicItem

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Ads (stream ads by position, the home pop-up ad, the grey/red day flag), the countdown, topic,
 * activity, quiz and banner cards of the home lists, and the user's own works.
 */
interface AdApi {

    /** The ads of one or more positions (comma-separated, e.g. "SplashScreen", "MyPage"). */
    @GET("https://backend-api-2.newsportal.example/streamAd/ad/getAd")
    fun getStreamAdByPosition(@Query("position") position: String): Observable<BaseResponse3<List<AdListRes>>>

    @GET("https://backend-api-2.newsportal.example/streamAd/ad/getAd")
    fun getAdList(@Query("position") position: String): Observable<BaseResponse3<List<AdListRes>>>

    /** Shows and clicks of an ad, counted by the id of the request that delivered it. */
    @GET("https://backend-api-2.newsportal.example/streamAd/ad/report")
    fun reportAd(@Query("requestId") requestId: String, @Query("action") action: String): Observable<BaseResponse3<Any?>>

    /** What the ad service knows of the user (for the ad pages of the me tab). */
    @GET("https://backend-api-2.newsportal.example/streamAd/ad/getUserInfo")
    fun getAdUserInfo(): Observable<BaseResponse3<AdUserInfo?>>

    @GET("https://backend-api-2.newsportal.example/appAdv/getHomeAd")
    fun getHomeAd(): Observable<BaseResponse3<HomeAdRes>>

    /** Grey (mourning) or red (festive) day, with its picture. */
    @GET("https://backend-api-2.newsportal.example/appAdv/getAppHbp")
    fun getAppHbp(): Observable<BaseResponse3<AppHbpRes>>

    @GET("https://backend-api-2.newsportal.example/appAdv/getCountDown")
    fun getCountDown(): Observable<BaseResponse3<CountDownRes>>

    @GET("https://backend-api-2.newsportal.example/appAdv/listCountDown")
    fun getCountDownList(): Observable<BaseResponse3<List<CountDownRes>>>

    /** Lives about to start (the countdown alert of the home tab). */
    @GET("https://backend-api-2.newsportal.example/appAdv/listLiveCountDown")
    fun getLiveList(): Observable<BaseResponse3<List<CountDownRes>>>

    @GET("https://backend-api-2.newsportal.example/appAdv/listTopicCountDown")
    fun getTopicList(): Observable<BaseResponse3<List<CountDownRes>>>

    @GET("https://backend-api-2.newsportal.example/appServer/interactInfo/listInteractInfo")
    fun listInteractInfo(): Observable<BaseResponse3<List<InteractInfoBean>>>

    @GET("https://backend-api-2.newsportal.example/appAdv/listTopic")
    fun listTopic(): Observable<BaseResponse3<List<ListTopicItem>>>

    @GET("https://backend-api-2.newsportal.example/appAdv/getNewQuizList")
    fun getNewQuizList(): Observable<BaseResponse3<InvestigateList>>

    @GET("https://backend-api-2.newsportal.example/appAdv/getActivityList")
    fun getActivityList(): Observable<BaseResponse3<ActivityNewsRes>>

    @GET("https://backend-api-2.newsportal.example/appAdv/listAppBanner")
    fun getAppBanner(): Observable<BaseResponse3<List<AppBannerRes>>>

    /** The works the user published (resourceType: 1 shares, 2 exposures). */
    @GET("https://backend-api-2.newsportal.example/race_to_top/newPersonalWorksInfo/listUserWorks")
    fun listUserWorks(
        @Query("resourceType") resourceType: Int,
        @Query("m2oId") m2oId: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("keyword") keyword: String?
    ): Observable<BaseResponse3<KanJianBean>>

    @POST("https://backend-api-2.newsportal.example/race_to_top/newPersonalWorksInfo/deleteBatchWorks")
    fun deleteBatchWorks(@Body param: DeleteWorksParam): Observable<BaseResponse3<Any?>>
}
