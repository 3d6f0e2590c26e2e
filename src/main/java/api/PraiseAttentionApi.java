package api;

import com.dravator.basic.dao.model.response.strait.PraisesAndAttentionResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The signed-in user's praised news and followed accounts, loaded once after start.
 */
public interface PraiseAttentionApi {

    @GET("https://backend-api-2.newsportal.example/appServer/userCenter/getPraisesAndAttention")
    Observable<PraisesAndAttentionResponse> getPraisesAndAttention(@QueryMap Map<String, String> params);
}
