package app.service;

import com.dravator.basic.dao.model.response.advert.AdvertResponse;
import com.dravator.basic.dao.model.response.advert.AdvertVersionResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The advert files of the content host (their version and the adverts) and the show/click
 * records of an advert.
 */
public interface AdvertService {

    @GET
    Observable<AdvertVersionResponse> getAdvertVersion(@Url String url);

    @GET
    Observable<AdvertResponse> getAdvertJson(@Url String url);

    @FormUrlEncoded
    @POST("https://backend-api-2.newsportal.example/appServer/advert/record")
    Observable<Object> recordAdvert(@FieldMap Map<String, String> params);
}
