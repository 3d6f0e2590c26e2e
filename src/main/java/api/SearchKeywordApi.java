/*
 * A GET that returns raw content and a form POST that records a keyword, both built from string
 * maps.
 */
package api;

import com.dravator.basic.common.base.CommonResponse;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Keyword search over the contents of all channels, and recording a searched keyword.
 */
public interface SearchKeywordApi {

    /**
     * Returns the raw body, left for the caller to parse.
     */
    @GET("https://backend-api-2.newsportal.example/appServer/search/searchContent")
    Observable<ResponseBody> searchChannelContents(@QueryMap Map<String, String> params);

    /**
     * FieldMap needs FormUrlEncoded; each map entry is sent as a form field in the POST body.
     */
    @FormUrlEncoded
    @POST("https://backend-api-2.newsportal.example/appServer/search/saveKeyword")
    Observable<CommonResponse> saveKeyword(@FieldMap Map<String, String> params);
}
