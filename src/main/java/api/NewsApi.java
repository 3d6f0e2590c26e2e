package api;

import com.dravator.basic.dao.model.response.main.CloudRctListResponse;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.news.NewsGuiYangStickyContentResult;
import com.dravator.basic.dao.model.response.politics.MinshengListResponse;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * News of a channel: its list, banner (carousel) and style cards, from the channel's static JSON
 * files or from the server by channel id or by site code; version files, sticky news and the
 * special lists. List bodies are read by NewsResultParser.
 */
public interface NewsApi {

    @GET
    Observable<ResponseBody> getNewsListByJson(@Url String jsonPath);

    @GET("https://backend-api-2.newsportal.example/appServer/news/listNews")
    Observable<ResponseBody> getNewsList(@QueryMap Map<String, String> params);

    @GET("https://backend-api-2.newsportal.example/appServer/news/listNewsBySiteCode")
    Observable<ResponseBody> getNewsBySiteCode(@QueryMap Map<String, String> params);

    @GET("https://backend-api-2.newsportal.example/appServer/news/listNewsByLabel")
    Observable<ResponseBody> getNewsByLabel(@QueryMap Map<String, String> params);

    @GET("https://backend-api-2.newsportal.example/appServer/recommend/listRecommendNews")
    Observable<ResponseBody> getRecommendNewsList(@QueryMap Map<String, String> params);

    @GET("https://backend-api-2.newsportal.example/appServer/news/listTwentyFourNews")
    Observable<ResponseBody> getTwentyFourNewsList(@QueryMap Map<String, String> params);

    @GET
    Observable<NewsVersionResponse> getNewsVersion(@Url String versionPath);

    @GET
    Observable<ResponseBody> getCarouselByJson(@Url String carouselJsonPath);

    @GET("https://backend-api-2.newsportal.example/appServer/news/listCarousel")
    Observable<ResponseBody> getCarouselList(@QueryMap Map<String, String> params);

    @GET("https://backend-api-2.newsportal.example/appServer/news/listCarouselBySiteCode")
    Observable<ResponseBody> getCarouselListBySiteCode(@QueryMap Map<String, String> params);

    @GET
    Observable<ResponseBody> getStyleCardByJson(@Url String styleCardJsonPath);

    @GET("https://backend-api-2.newsportal.example/appServer/news/listStyleCard")
    Observable<ResponseBody> getStyleCardList(@QueryMap Map<String, String> params);

    @GET("https://backend-api-2.newsportal.example/appServer/news/listStyleCardBySiteCode")
    Observable<ResponseBody> getStyleCardListBySiteCode(@QueryMap Map<String, String> params);

    @GET
    Observable<ResponseBody> getStickyNewsList(@Url String url);

    @GET
    Observable<ResponseBody> getStickyNewsVersion(@Url String url);

    @GET
    Observable<NewsGuiYangStickyContentResult> getGuiYangStickyNews(@Url String url);

    @GET
    Observable<CloudRctListResponse> getCloudRctList(@Url String jsonPath);

    @GET
    Observable<MinshengListResponse> getMinshengList(@Url String jsonPath);
}
