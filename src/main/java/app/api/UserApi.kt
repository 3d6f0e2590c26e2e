package app.api

import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.dao.model.params.user.PunchTheClockTaskParam
import com.dravator.basic.dao.model.params.user.UploadTaskRateParam
import com.dravator.basic.dao.model.response.user.AppServiceResult
import com.dravator.basic.dao.model.response.user.ExamListResult
import com.dravator.basic.dao.model.response.user.BindRankModilarConfig
import com.dravator.basic.dao.model.response.user.BindRankModularData
import com.dravator.basic.dao.model.response.user.LoginResult
import com.dravator.basic.dao.model.response.user.RankModilarListResult
import com.dravator.basic.dao.model.response.user.PunchTheClockListResponse
import com.dravator.basic.dao.model.response.user.ThirdLoginResult
import com.dravator.basic.dao.model.response.user.UserInfoBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The user's account requests answered in the app's envelope (its fields read at the top level):
 * third-party and one-click login, the user, the service hall lists, the residence (rank) binding,
 * the recommendation switch and the reporter's uploads. Form fields are the params' maps.
 */
@JvmSuppressWildcards
interface UserApi {

    /** Whether the third-party account is bound to a phone: {"isExist": "true"|"false"}. */
    @FormUrlEncoded
    @POST("https://backend-api-2.newsportal.example/appServer/user/checkThirdBind")
    fun checkThirdBind(@FieldMap params: Map<String, String>): Observable<Map<String, String>>

    @FormUrlEncoded
    @POST("https://backend-api-2.newsportal.example/appServer/user/checkThirdBind")
    fun checkThirdExist(@FieldMap params: Map<String, String>): Observable<Map<String, String>>

    @FormUrlEncoded
    @POST("https://backend-api-2.newsportal.example/appServer/user/thirdLogin")
    fun thirdLogin(@FieldMap params: Map<String, String>): Observable<ThirdLoginResult>

    /** Login by the carrier's number (the one-click login's token in the params). */
    @FormUrlEncoded
    @POST("https://backend-api-2.newsportal.example/appServer/user/oneLogin")
    fun oneLogin(@FieldMap params: Map<String, String>): Observable<LoginResult>

    @FormUrlEncoded
    @POST("https://backend-api-2.newsportal.example/appServer/user/getUserInfo")
    fun getUserInfo(@FieldMap params: Map<String, String>): Observable<UserInfoBean>

    @FormUrlEncoded
    @POST("https://backend-api-2.newsportal.example/appServer/service/listService")
    fun getServiceList(@FieldMap params: Map<String, String>): Observable<AppServiceResult>

    @FormUrlEncoded
    @POST("https://backend-api-2.newsportal.example/appServer/service/listService")
    fun requestServiceList(@FieldMap params: Map<String, String>): Observable<AppServiceResult>

    /** A service list file read by its address. */
    @GET
    fun requestServiceListJson(@Url url: String): Observable<AppServiceResult>

    @FormUrlEncoded
    @POST("https://backend-api-2.newsportal.example/appServer/user/bindRankModular")
    fun bindRankModilar(@FieldMap params: Map<String, String>): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("https://backend-api-2.newsportal.example/appServer/user/getBindRankModular")
    fun getBindRankModular(@FieldMap params: Map<String, String>): Observable<BindRankModularData>

    /** The choices of one residence template ("template": TCOM018 streets, TCOM019 departments). */
    @FormUrlEncoded
    @POST("https://backend-api-2.newsportal.example/appServer/user/listRankModular")
    fun listRankModular(@FieldMap params: Map<String, String>): Observable<RankModilarListResult>

    /** The residence (rank) choices, read from the template file at the address. */
    @GET
    fun getRankModularConfig(@Url url: String): Observable<BindRankModilarConfig>

    /** Personal recommendation on or off, sent to the server whose address is given. */
    @FormUrlEncoded
    @POST("appServer/user/setRecommendSwitch")
    fun setRecommendSwitch(
        @Header("BaseUrlName") baseUrl: String,
        @FieldMap params: Map<String, String>
    ): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("https://backend-api-2.newsportal.example/appServer/reporter/upload")
    fun uploadReporter(@FieldMap params: Map<String, String>): Observable<CommonResponse>

    @FormUrlEncoded
    @POST("https://backend-api-2.newsportal.example/appServer/reporter/uploadInfo")
    fun uploadReporterInfo(@FieldMap params: Map<String, String>): Observable<CommonResponse>

    /** The reading tasks of the punch-the-clock list, pending (completeState 0) or completed (1). */
    @POST("https://backend-api-2.newsportal.example/appServer/punchTheClock/listTask")
    fun punchTheClockList(@Body param: PunchTheClockTaskParam): Observable<PunchTheClockListResponse>

    /** Counts one action (1 visit, 2 praise, 3 comment, 4 share) on a task's content. */
    @POST("https://backend-api-2.newsportal.example/appServer/punchTheClock/uploadTaskRate")
    fun uploadTaskRate(@Body param: UploadTaskRateParam): Observable<BaseResponse>

    /** The exams of one kind (1 fixed, 2 random, 3 level, 4 special, 5 the user's answer records). */
    @FormUrlEncoded
    @POST("https://backend-api-2.newsportal.example/appServer/exam/listExam")
    fun listExam(@FieldMap params: Map<String, String>): Observable<ExamListResult>
}
