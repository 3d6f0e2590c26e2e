/*
 * Declares Retrofit calls that each return an RxJava Observable, which runs the request only once
 * subscribed. Each absolute URL overrides any base URL of the Retrofit instance.
 */
package api;

import com.dravator.basic.dao.model.params.news.RecommendNewsDislikeParams;
import com.dravator.basic.dao.model.response.common.ObjResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Live lists, plain news lists and the "not interested" feedback on recommended news.
 */
public interface NewsService {

    /**
     * Returns the raw body, so the caller parses it.
     */
    @GET("https://backend-api-2.newsportal.example/appServer/news/listNews")
    Observable<ResponseBody> getNewsList(@QueryMap Map<String, String> params);

    /**
     * Retrofit turns each map entry into a query parameter and rejects null keys or values.
     */
    @GET("https://backend-api-2.newsportal.example/appServer/live/listLive")
    Observable<NewsContentResult2> getLiveList(@QueryMap Map<String, String> params);

    /**
     * The params object is converted into the request body.
     */
    @POST("https://backend-api-2.newsportal.example/appServer/recommend/dislike")
    Observable<ObjResponse> recommendNewsDislike(@Body RecommendNewsDislikeParams params);
}
