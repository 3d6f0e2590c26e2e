package api;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The pop-up news file, a static JSON whose address comes with the pop-up settings.
 */
public interface PopNewsApi {

    @GET
    Observable<ResponseBody> getPopNews(@Url String jsonUrl);
}
