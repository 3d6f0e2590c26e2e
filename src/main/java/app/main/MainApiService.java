/*
 * Retrofit declarations for two form-encoded POSTs: each sends the caller's map as form fields and
 * returns an RxJava Observable typed Void.
 */
package app.main;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Records the user's daily-living entries and service visits.
 */
public interface MainApiService {

    @FormUrlEncoded
    @POST("appServer/dailyLiving/add")
    Observable<Void> addDailyLiving(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appServer/serviceVisitRecord/add")
    Observable<Void> addServiceVisitRecord(@FieldMap Map<String, String> params);
}
