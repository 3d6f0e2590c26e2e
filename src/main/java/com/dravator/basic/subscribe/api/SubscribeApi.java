package com.dravator.basic.subscribe.api;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.dao.model.response.subscribe.PaiResult;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The media-account requests of the subscription screens that no request logic covers: media
 * accounts by group, search, recommendation or follow; a media's questions and letters; asking,
 * writing and following.
 */
public interface SubscribeApi {

    String BASE = "https://backend-api-2.newsportal.example/appServer/";

    /** The groups media accounts are filed under. */
    @GET(BASE + "media/listGroup")
    Observable<BaseResponse3<AuthGroupListBean>> listGroups();

    /** Media accounts of a group, or whose name holds a keyword (both optional). */
    @GET(BASE + "media/listMedia")
    Observable<BaseResponse3<List<SubscribeBean>>> listMedia(@Query("groupId") String groupId, @Query("keyword") String keyword);

    /** Media accounts the user follows. */
    @GET(BASE + "media/listFollowed")
    Observable<BaseResponse3<List<SubscribeBean>>> listFollowedMedia();

    /** Media accounts recommended (for a style card when one is named). */
    @GET(BASE + "media/listRecommend")
    Observable<BaseResponse3<List<SubscribeBean>>> listRecommendMedia(@Query("styleCardId") String styleCardId);

    @FormUrlEncoded
    @POST(BASE + "media/follow")
    Observable<BaseResponse3<Object>> follow(@Field("mediaId") String mediaId);

    @FormUrlEncoded
    @POST(BASE + "media/delFollow")
    Observable<BaseResponse3<Object>> unfollow(@Field("mediaId") String mediaId);

    /** The questions put to a media account, newest first. */
    @GET(BASE + "media/listQuestion")
    Observable<BaseResponse3<List<SubscribeQABean>>> listQuestion(@Query("mediaId") String mediaId);

    @FormUrlEncoded
    @POST(BASE + "media/addQuestion")
    Observable<BaseResponse3<Object>> addQuestion(@Field("mediaId") String mediaId, @Field("content") String content);

    /** A question with its answers. */
    @GET(BASE + "media/getQuestionDetail")
    Observable<BaseResponse3<List<QueryQuestionDetailResponse>>> getQuestionDetail(@Query("questionId") String questionId);

    @FormUrlEncoded
    @POST(BASE + "media/sendLetter")
    Observable<BaseResponse3<Object>> sendLetter(@Field("mediaId") String mediaId, @Field("letterId") String letterId, @Field("content") String content);

    /** The messages of one private letter, oldest first. */
    @GET(BASE + "media/listLetter")
    Observable<BaseResponse3<List<LeaveMessageBean>>> listLetter(@Query("letterId") String letterId);

    /** The contents of the media accounts the user follows, a page. */
    @GET(BASE + "media/listAttentionNews")
    Observable<BaseResponse3<NewsContentResult>> listAttentionNews(@Query("pageNum") int pageNum);

    /** The user's own 随手拍 posts. */
    @GET(BASE + "pai/listMine")
    Observable<BaseResponse3<PaiResult>> listMyPai();

    /** Everybody's 随手拍 posts (whose title holds the keyword when one is given). */
    @GET(BASE + "pai/listAll")
    Observable<BaseResponse3<PaiResult>> listAllPai(@Query("keyword") String keyword);

    /** The live rooms of the xc live page. */
    @GET(BASE + "media/listXcLive")
    Observable<BaseResponse3<List<XcLiveBean>>> listXcLive();
}
