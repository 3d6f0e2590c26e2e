/*
 * Declares the Retrofit endpoints for the app's backend: version checks, configuration, identity
 * verification, following, search, media pages, pop-ups, notification reporting and multipart file
 * upload. Every endpoint annotation carries a complete absolute URL, so Retrofit sends each
 * request to that host and the Retrofit base URL plays no part. Most calls go to the main backend
 * host, while others go to recommendation, upload and second backend hosts. Each call returns an
 * RxJava Observable wrapping BaseResponse3, so the Retrofit instance that builds this interface
 * needs an RxJava call adapter, and a request is made only when its Observable is subscribed.
 */
package app.api

import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.params.appService.BackgroundImgParam
import com.dravator.basic.dao.model.params.appService.FaceVerifyParam
import com.dravator.basic.dao.model.params.appService.FavoriteServeParam
import com.dravator.basic.dao.model.params.appService.FaxianClickParam
import com.dravator.basic.dao.model.params.appService.FollowParam
import com.dravator.basic.dao.model.params.appService.HomeUploadParam
import com.dravator.basic.dao.model.params.appService.ModifyManualParam
import com.dravator.basic.dao.model.params.appService.SetPageParam
import com.dravator.basic.dao.model.params.appService.UploadDefaultParam
import com.dravator.basic.dao.model.params.appService.UploadNotifyParam
import com.dravator.basic.dao.model.params.appService.WxPushBindParam
import com.dravator.basic.dao.model.response.ad.HomePopRes
import com.dravator.basic.dao.model.response.appService.AppConfigBean
import com.dravator.basic.dao.model.response.appService.FollowItem
import com.dravator.basic.dao.model.response.appService.FollowItemBean
import com.dravator.basic.dao.model.response.appService.MediaHomeBean
import com.dravator.basic.dao.model.response.appService.MediaHomeFollowBean
import com.dravator.basic.dao.model.response.appService.UserConfigBean
import com.dravator.basic.dao.model.response.config.AppUpdateInfo
import com.dravator.basic.dao.model.response.news.JobItemBean
import com.dravator.basic.dao.model.response.recommend.ItemRecommend
import com.dravator.basic.dao.model.response.search.SearchServiceList
import com.dravator.basic.dao.model.response.search.SearchUserList
import com.dravator.basic.dao.model.response.user.RealNameConfBean

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Multipart
import retrofit2.http.Query

interface AppApi {

    /**
     * Both Int arguments become query parameters in declared order, so getAppVersionInfo(1, 0)
     * requests the getInfo path with ?equipmentType=1&isManual=0 appended. The AppUpdateInfo
     * payload is nullable, so a reply that carries no update data must be handled by the caller
     * rather than assumed present.
     */
    @GET("https://backend-api-2.newsportal.example/appServer/appVersion/getInfo")
    @JvmSuppressWildcards
    fun getAppVersionInfo(
        @Query("equipmentType") equipmentType: Int,
        @Query("isManual") isManual: Int
    ): Observable<BaseResponse3<AppUpdateInfo?>>

    /**
     * 不再提醒更新
     */
    @POST("https://backend-api-2.newsportal.example/appServer/appVersion/noRemind")
    @JvmSuppressWildcards
    fun ignoreAppUpdate(): Observable<BaseResponse3<Any?>>

    /**
     * 获取配置接口
     */
    @GET("https://backend-api-2.newsportal.example/appServer/configuration/getConfig")
    @JvmSuppressWildcards
    fun getConfig(): Observable<BaseResponse3<AppConfigBean?>>


    /**
     * Declares no parameters, so nothing in this call itself names the user whose configuration is
     * returned. The UserConfigBean payload is typed nullable, unlike the list-returning calls such
     * as listRecommend, whose list type is not.
     */
    @GET("https://backend-api-2.newsportal.example//appServer/configuration/getUserConfig")
    @JvmSuppressWildcards
    fun getUserConfig(): Observable<BaseResponse3<UserConfigBean?>>

    /**
     * 获取个人认证信息
     */
    @GET("https://backend-api-2.newsportal.example/appServer/manualVerifiedInfo/getManualVerifiedInfo")
    @JvmSuppressWildcards
    fun getManualVerifiedInfo(): Observable<BaseResponse3<ModifyManualParam?>>

    /**
     * 上传封面uploadBackgroundImg
     */
    @POST("https://backend-api-2.newsportal.example/appServer/userCenter/uploadBackgroundImg")
    @JvmSuppressWildcards
    fun uploadBackgroundImg(@Body param: BackgroundImgParam): Observable<BaseResponse3<Any?>>


    /**
     * 获取实名认证配置
     */
    @GET("https://backend-api-2.newsportal.example/appServer/manualVerifiedInfo/listConfiguration")
    @JvmSuppressWildcards
    fun listManualConfiguration(): Observable<BaseResponse3<RealNameConfBean?>>

    /**
     * 修改个人认证信息
     */
    @POST("https://backend-api-2.newsportal.example/appServer/manualVerifiedInfo/modifyManualVerifiedInfo")
    @JvmSuppressWildcards
    fun modifyManualVerifiedInfo(@Body param: ModifyManualParam): Observable<BaseResponse3<Any?>>

    /**
     * 发现页点击接口
     */
    @POST("https://recomm-api-2.newsportal.example/collectWaterfallBehavior")
    @JvmSuppressWildcards
    fun collectWaterfallBehavior(@Body param: FaxianClickParam): Observable<BaseResponse3<Any?>>

    /**
     * 瀑布流--关注---推荐
     */
    @GET("https://backend-api-2.newsportal.example/appServer/userCenter/listRecommend")
    @JvmSuppressWildcards
    fun listRecommend(): Observable<BaseResponse3<MutableList<FollowItem>>>

    /**
     * 关注或取消关注用户接口
     */
    @POST("https://backend-api-2.newsportal.example/appServer/userCenter/follow")
    @JvmSuppressWildcards
    fun followUser(@Body param: FollowParam): Observable<BaseResponse3<Any?>>

    /**
     * 获取零工发布列表
     */
    @GET("https://backend-api-2.newsportal.example/oddJob/job/getJobReleaseList")
    @JvmSuppressWildcards
    fun getJobReleaseList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseResponse3<JobItemBean?>>

    //上传文件
    @Multipart
    @POST("https://upload.newsportal.example/fileUpload/uploadFile")
    @JvmSuppressWildcards
    fun uploadFile(
        @Query(value = "userId") userId: String,
        @Query(value = "projectName") projectName: String,
        @Query(value = "type") type: String,
        @Part part: MultipartBody.Part
    ): Observable<BaseResponse3<String?>>

    /**
     * 初始化人脸实名认证
     */
    @JvmSuppressWildcards
    @POST("https://backend-api-2.newsportal.example/appServer/initFaceVerify/initFaceVerify")
    fun initFaceVerify(@Body param: FaceVerifyParam): Observable<BaseResponse3<String?>>

    /**
     * 获取认证用户信息
     */
    @JvmSuppressWildcards
    @POST("https://backend-api-2.newsportal.example/appServer/initFaceVerify/getUserInfo")
    fun getFaceVerifyUserInfo(): Observable<BaseResponse3<MutableMap<String, String?>>>

    /**
     * Pages through recommendations for one id on the recommendation host. currPage, id and
     * pageSize become query parameters in that order, so (2, "abc", 20) yields
     * ?currPage=2&id=abc&pageSize=20. Both the list and each element are nullable, so callers must
     * check the list for null and skip null items. Paging is named currPage here, whereas
     * searchServer and searchUser use pageNum and getJobReleaseList uses page.
     */
    @GET("https://recomm-api-2.newsportal.example/getWaterfallRecommendById")
    @JvmSuppressWildcards
    fun getWaterfallRecommend(
        @Query("currPage") currPage: Int,
        @Query("id") id: String,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseResponse3<MutableList<ItemRecommend?>?>>


    /**
     * 全局搜索 服务
     *
     *
     * /search/searchServer?keyword={}&pageNum={}&pageSize={}
     */
    @GET("https://backend-api-2.newsportal.example/appServer/search/searchServer")
    @JvmSuppressWildcards
    fun searchServer(
        @Query("keyword") keyword: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseResponse3<SearchServiceList?>>


    /**
     * 全局搜索 用户
     *
     *
     * /search/searchUser?keyword={}&pageNum={}&pageSize={}
     */
    @GET("https://backend-api-2.newsportal.example/appServer/search/searchUser")
    @JvmSuppressWildcards
    fun searchUser(
        @Query("keyword") keyword: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseResponse3<SearchUserList?>>


    /**
     * 我的关注，我的粉丝
     */
    @GET("https://backend-api-2.newsportal.example/appServer/userCenter/listFollowUser")
    @JvmSuppressWildcards
    fun listFollowUsers(
        @Query("isFans") isFans: Int,
        @Query("m2oId") m2oId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("nickName") nickName: String
    ): Observable<BaseResponse3<FollowItemBean?>>


    /**
     * 各个媒体
     *
     *
     * userCenter/getMediaInfo?m2oId={}&userId={}
     */
    @GET("https://backend-api-2.newsportal.example/appServer/userCenter/getMediaInfo")
    @JvmSuppressWildcards
    fun getMediaInfo(
        @Query("m2oId") m2oId: String,
        @Query("userId") userId: String
    ): Observable<BaseResponse3<MediaHomeBean?>>

    /**
     * Takes the same m2oId and userId query pair as getMediaInfo but parses the reply as
     * MediaHomeFollowBean, so the two calls share a request shape and differ only in path and
     * result type. Both arguments are non-null Strings, so Kotlin callers cannot pass null for
     * either one.
     */
    @GET("https://backend-api-2.newsportal.example/appServer/userCenter/getFollowInfo")
    @JvmSuppressWildcards
    fun getFollowInfo(
        @Query("m2oId") m2oId: String,
        @Query("userId") userId: String
    ): Observable<BaseResponse3<MediaHomeFollowBean?>>


    /**
     * 创客搜索
     *
     *
     * userCenter/searchMediaInfo?m2oId={}
     */
    @GET("https://backend-api-2.newsportal.example/appServer/userCenter/searchMediaInfo")
    @JvmSuppressWildcards
    fun searchMediaInfo(@Query("m2oId") m2oId: String): Observable<BaseResponse3<MutableList<FollowItem>>>


    /**
     * 微信公众号绑定接口
     *
     *
     * wxUserInfo/bind
     */
    @POST("https://backend-api-2.newsportal.example/appServer/wxUserInfo/bind")
    @JvmSuppressWildcards
    fun bindWxUser(@Body param: WxPushBindParam): Observable<BaseResponse3<Any?>>

    /**
     * 用户是否绑定了微信推送
     */
    @GET("https://backend-api-2.newsportal.example/appServer/wxUserInfo/isBind")
    @JvmSuppressWildcards
    fun isWxBound(): Observable<BaseResponse3<Map<String, String>>>

    //获取首页弹窗信息
    @GET("https://backend-api.newsportal.example//appServer/newPop/getPopInfo")
    @JvmSuppressWildcards
    fun getPopInfo(): Observable<BaseResponse3<HomePopRes?>>

    //上报首页弹窗
    @POST("https://backend-api-2.newsportal.example/appServer/newPop/upload")
    @JvmSuppressWildcards
    fun uploadHomePop(@Body param: HomeUploadParam): Observable<BaseResponse3<Any?>>


    //获取生日弹窗信息
    @GET("https://backend-api.newsportal.example//appServer/newPop/getBirthdayInfo")
    @JvmSuppressWildcards
    fun getBirthdayInfo(): Observable<BaseResponse3<HomePopRes?>>

    /**
     * 上传默认打开页面
     */
    @POST("https://backend-api-2.newsportal.example/appServer/notify/uploadDefaultOpenPage")
    @JvmSuppressWildcards
    fun uploadDefaultOpenPage(@Body param: UploadDefaultParam): Observable<BaseResponse3<Any?>>


    /**
     * 上传用户点击消息通知
     */
    @POST("https://backend-api-2.newsportal.example/appServer/notify/uploadNotifyInfo")
    @JvmSuppressWildcards
    fun uploadNotifyInfo(@Body param: UploadNotifyParam): Observable<BaseResponse3<Any?>>

    /**
     * 保存默认打开页面
     */
    @POST("https://recomm-api-2.newsportal.example/setHomePage")
    @JvmSuppressWildcards
    fun setHomePage(@Body param: SetPageParam): Observable<BaseResponse3<Any?>>


    /**
     * 设置常用服务
     */
    @POST("https://backend-api.newsportal.example/serve/setFavoriteServe")
    @JvmSuppressWildcards
    fun setFavoriteServe(
        @Body reqData: FavoriteServeParam
    ): Observable<BaseResponse3<Boolean?>>


    /**
     * Gives Kotlin and Java callers AppApi.BASE_URL. No endpoint in this interface reads it,
     * because every annotation spells out its full URL. Its value equals ApiUrls.BASE_URL, so
     * moving the main host means changing both constants as well as each hard-coded annotation.
     */
    @JvmSuppressWildcards
    companion object {

        // Being const, the string is inlined at compile time into every place that uses it and may
        // appear in annotation arguments, so code that reads it picks up a new value only after
        // being recompiled.
        const val BASE_URL = "https://backend-api-2.newsportal.example/"

    }


}
