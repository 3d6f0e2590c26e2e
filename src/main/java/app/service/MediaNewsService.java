package app.service;

import com.dravator.basic.dao.model.response.subscribe.MediaNewsUpdateNumData;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** How many new contents the media accounts the user follows have (the badge of the follow tab). */
public interface MediaNewsService {

    @FormUrlEncoded
    @POST("appServer/media/getUpdateNum")
    Observable<MediaNewsUpdateNumData> getUpdateNum(@FieldMap Map<String, String> params);
}
