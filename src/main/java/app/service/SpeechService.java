package app.service;

import com.dravator.basic.dao.model.response.config.SpeechData;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The speech recognizer's app key and token for this user (voice search and the robot). */
public interface SpeechService {

    @FormUrlEncoded
    @POST("appServer/speech/getToken")
    Observable<SpeechData> getSpeechData(@FieldMap Map<String, String> params);
}
