package app.api

import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.main.LeaderConfigResponse
import com.dravator.basic.dao.model.response.main.LeaderDetailBean
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Channel files (a channel and its sub-channels, read from the file its json path names) and the
 * leader card of the home list.
 */
interface ChannelApi {

    @GET
    fun getChannelListByJson(@Url url: String): Observable<ChannelListResult>

    @GET
    fun getChannelJson(@Url url: String): Observable<ChannelListResult>

    @GET
    fun getChannelList(@Url url: String): Observable<ChannelListResult>

    /** The channel guide: channel id to the name of the channel its news lead to. */
    @GET
    fun getGuideConfig(@Url url: String): Observable<Map<String, String>>

    @GET("appServer/leader/getConfig")
    fun getLeaderConfig(): Observable<LeaderConfigResponse>

    @GET("appServer/leader/homeCard")
    fun getLeaderHomeCard(): Observable<LeaderHomeCardBean>

    /** A leader's page: the introduction and where the news about the leader come from. */
    @GET("appServer/leader/getDetail")
    fun getLeaderDetail(@Query("id") id: String?): Observable<BaseResponse3<LeaderDetailBean>>
}
