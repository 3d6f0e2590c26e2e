/*
 * Declares the Retrofit service for the community backend: posts, comments, likes, follows,
 * topics, points, media lists, child boards and file upload. Every method is a suspend function,
 * so a caller runs it inside a coroutine and gets the parsed body, or an exception when the
 * request fails. Every call except uploadFile sends its map as a form-encoded POST body. Only
 * uploadFile takes a prepared RequestBody. Responses come back as BaseResponse or as a typed
 * subclass-style model chosen per endpoint.
 */
package app.bbs.api

import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import com.dravator.basic.dao.model.response.strait.CommentListResponse
import com.dravator.basic.dao.model.response.strait.FollowUserListResponse
import com.dravator.basic.dao.model.response.strait.HaveAttentionResponse
import com.dravator.basic.dao.model.response.strait.PostDetailResponse
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.model.response.strait.RecommendFriendListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvResponse
import com.dravator.basic.dao.model.response.strait.UploadFileResponse
import com.dravator.basic.dao.model.response.strait.UserPageResponse
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.HashMap

interface BbsContentApi {
    /**
     * 主贴点赞
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/addPraise")
    suspend fun addContentPraise(@FieldMap params: HashMap<String, String>): BaseResponse

    /**
     * Undoes addContentPraise and takes the same String-valued form map, so callers can build one
     * map and send it to either endpoint to toggle a like. Errors come back through the returned
     * BaseResponse or as a thrown exception, and the local like state is left for the caller to
     * update.
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/delPraise")
    suspend fun delContentPraise(@FieldMap params: HashMap<String, String>): BaseResponse

    /**
     * 删除主贴
     */

    @FormUrlEncoded
    @POST("/bbsapi/api/content/delContent")
    suspend fun delContent(@FieldMap params: HashMap<String, Any>): BaseResponse

    /**
     * 板块下的内容列表
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/getPlateContentList")
    suspend fun getPlateContentList(@FieldMap params: HashMap<String, Any>): PostListResponse

    /**
     * 主贴详情
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/getContentDetail")
    suspend fun getContentDetail(@FieldMap params: HashMap<String, Any>): PostDetailResponse

    /**
     * 主贴分享数量
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/addShareCount")
    suspend fun addShareCount(@FieldMap params: HashMap<String, Any>): BaseResponse

    /**
     * 主贴评论
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/contentComment/addContentComment")
    suspend fun addContentComment(@FieldMap params: HashMap<String, Any>): BaseResponse

    /**
     * 主贴评论点赞
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/contentComment/addPraise")
    suspend fun addCommentPraise(@FieldMap params: HashMap<String, Any>): BaseResponse

    /**
     * 主贴评论取消点赞
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/contentComment/delPraise")
    suspend fun delCommentPraise(@FieldMap params: HashMap<String, Any>): BaseResponse

    /**
     * 查询第一层楼评论
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/contentComment/getFirstContentCommentList")
    suspend fun getFirstContentCommentList(@FieldMap params: HashMap<String, Any>): CommentListResponse

    /**
     * 查询子级评论
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/contentComment/getChildrenComment")
    suspend fun getChildrenComment(@FieldMap params: HashMap<String, Any>): CommentListResponse

    /**
     * 查询个人积分
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/user/query")
    suspend fun queryPersonalIntegral(@FieldMap params: HashMap<String, String>): PersonalIntegralResponse

    /**
     * 查询用户相关数量
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/getUserAttentionCount")
    suspend fun getUserAttentionCount(@FieldMap params: HashMap<String, String>): UserPageResponse

    /**
     * 用户排名
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/attention/getRankUser")
    suspend fun getRankUser(@FieldMap params: HashMap<String, String>): RecommendFriendListResponse

    /**
     * 用户是否关注
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/attention/isHaveAttention")
    suspend fun isHaveAttention(@FieldMap params: HashMap<String, String>): HaveAttentionResponse

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/attention/cancelAttentionUser")
    suspend fun cancelAttentionUser(@FieldMap params: HashMap<String, String>): BaseResponse

    /**
     * 用户添加关注
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/attention/attentionUser")
    suspend fun attentionUser(@FieldMap params: HashMap<String, String>): BaseResponse

    /**
     * 查询我关注的话题
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/attention/getMyAttentionTopic")
    suspend fun getMyAttentionTopic(@FieldMap params: HashMap<String, String>): TopicConvListResponse

    /**
     * 取消关注话题
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/attention/cancelAttentionTopic")
    suspend fun cancelAttentionTopic(@FieldMap params: HashMap<String, Any>): BaseResponse

    /**
     * 关注话题
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/attention/attentionTopic")
    suspend fun attentionTopic(@FieldMap params: HashMap<String, Any>): BaseResponse

    /**
     * 查询我关注的用户
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/attention/getMyAttentionUser")
    suspend fun getMyAttentionUser(@FieldMap params: HashMap<String, String>): FollowUserListResponse

    /**
     * 查询我关注的用户的内容列表
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/attention/getAttentionUserContentList")
    suspend fun getAttentionUserContentList(@FieldMap params: HashMap<String, Any>): PostListResponse

    /**
     * 获取话题列表
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/topic/getTopicList")
    suspend fun getTopicList(@FieldMap params: HashMap<String, Any>): TopicConvListResponse

    /**
     * 获取话题信息
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/topic/getTopicInfo")
    suspend fun getTopicInfo(@FieldMap params: HashMap<String, Any>): TopicConvResponse

    /**
     * 上传文件接口
     */
    @POST("/bbsapi/api/content/uploadFile")
    suspend fun uploadFile(@Body params: RequestBody): UploadFileResponse

    /**
     * 发布或编辑内容
     */

    @FormUrlEncoded
    @POST("/bbsapi/api/content/saveOrUpdateMyContent")
    suspend fun saveOrUpdateMyContent(@FieldMap params: HashMap<String, Any>): BaseResponse

    /**
     * 根据话题查询内容
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/topic/getContentByTopic")
    suspend fun getContentByTopic(@FieldMap params: HashMap<String, Any>): PostListResponse
    /**
     * 我的发布
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/getMyContentList")
    suspend fun getMyContentList(@FieldMap params: HashMap<String, String>): PostListResponse

    /**
     * 编辑帖子状态
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/content/editIsShow")
    suspend fun editIsShow(@FieldMap params: HashMap<String, String>): BaseResponse

    /**
     * 根据话题编码搜索内容
     */
    @FormUrlEncoded
    @POST("/bbsapi/api/topic/searchTopicContentByCode")
    suspend fun searchTopicContentByCode(@FieldMap params: HashMap<String, String>): PostListResponse


    /**
     * 用户发布的内容列表
     */

    @FormUrlEncoded
    @POST("/bbsapi/api/content/getUserContentList")
    suspend fun getUserContentList(@FieldMap params: HashMap<String, String>): PostListResponse

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path
     * rather than the host root. It only matches the other endpoints when the base URL ends at the
     * host or at a "/" directory. The result is typed as a subscription recommendation list, not a
     * post list.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaListByUserId")
    suspend fun getMediaListByUserId(@FieldMap params: HashMap<String, String>): SubscribeRecommendListResult

    /**
     * Like the media call above, this path has no leading "/", so it is appended to the base URL's
     * path. Its values are sent as text through the form map. The body is parsed straight into
     * CommunityChannelBean rather than a BaseResponse type.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/bbsPlate/getChildPlateList")
    suspend fun getChildPlateList(@FieldMap params: HashMap<String, Any>): CommunityChannelBean
}
