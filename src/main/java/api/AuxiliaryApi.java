package api;

import com.dravator.basic.dao.model.response.main.AuxiliaryData;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Start-up statistics: the auxiliary (device) record and the app-open record.
 */
public interface AuxiliaryApi {

    @GET("https://backend-api-2.newsportal.example/appServer/auxiliary/getAuxiliaryData")
    Observable<AuxiliaryData> getAuxiliaryData(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("https://backend-api-2.newsportal.example/appServer/auxiliary/addOpenAppRecord")
    Observable<ResponseBody> addOpenAppRecord(@FieldMap Map<String, String> params);
}
