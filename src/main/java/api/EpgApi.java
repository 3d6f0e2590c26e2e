package api;

import com.dravator.basic.dao.model.response.rtf.EPGBatchListResult;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Program guides (EPG) of radio and TV channels, several channels in one request.
 */
public interface EpgApi {

    @GET("https://backend-api-2.newsportal.example/appServer/epg/getEpgBatchList")
    Observable<EPGBatchListResult> getEpgBatchList(@QueryMap Map<String, String> params);
}
