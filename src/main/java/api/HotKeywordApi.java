package api;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The hot search words shown before the user types.
 */
public interface HotKeywordApi {

    @GET("https://backend-api-2.newsportal.example/appServer/search/getHotWords")
    Observable<List<String>> getHotWords();
}
