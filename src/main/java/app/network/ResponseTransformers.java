/*
 * RxJava transformers that unwrap server envelopes. handleBaseResponse turns a BaseResponse3 into
 * its data or an ApiException. handleResponseBody checks the success flag in a raw JSON body and
 * either passes the body on or fails with an ApiException. Both subscribe upstream on the io
 * scheduler and deliver results on the Android main thread.
 */
package app.network;

import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse3;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class ResponseTransformers {
    public static MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json;charset=UTF-8");

    public static <T> Observable<T> toObservable(T transform) {
        // Emits one value and then completes. Emitting null makes RxJava 2 send a
        // NullPointerException with the message BaseObserver checks for, and the following
        // onComplete is then ignored.
        return Observable.create(emitter -> emitValue(transform, emitter));
    }

    public static void emitValue(Object transform, ObservableEmitter emitter) throws Exception {
        try {
            emitter.onNext(transform);
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    public static <T> ObservableTransformer<BaseResponse3<T>, T> handleBaseResponse() {
        return upstream -> {
            return upstream.flatMap((BaseResponse3<T> response) -> {

                if (response.isSuccess()) {
                    if (response.data == null) {
                        // A successful envelope with null data emits Boolean true instead, so the
                        // stream never carries null.
                        response.setData(true);
                    }
                    return toObservable(response.data);
                } else {
                    // When msg is null or empty, the text comes from the mes field.
                    String msg = TextUtils.isEmpty(response.msg) ?
                            response.mes : response.msg;
                    return Observable.error(new ApiException(msg, response.code));
                }

            }).subscribeOn(Schedulers.io()) // 耗时操作，子线程
                    .observeOn(AndroidSchedulers.mainThread()); // 主线程更新 UI
        };
    }

    public static ObservableTransformer<ResponseBody, ResponseBody> handleResponseBody() {
        return (upstream) -> {
            return upstream.flatMap(responseBody -> {
                // string() consumes the body, so a new ResponseBody is created from the same text
                // before it is passed downstream.
                String body = responseBody.string();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(body);
                    // getBoolean throws JSONException if "success" is missing or not a boolean.
                    // getString and getInt in the failure branch also throw if their keys are
                    // missing; every such case ends in the catch below.
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        return toObservable(ResponseBody.create(JSON_MEDIA_TYPE, body));
                    } else {
                        return Observable.error(new ApiException(jsonObject.getString("msg"), jsonObject.getInt("code")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // jsonObject is still null when the body is not valid JSON; the error then
                    // carries the parser's message and code 0, the optInt default.
                    JSONObject source = jsonObject != null ? jsonObject : new JSONObject();
                    return Observable.error(new ApiException(source.optString("msg", e.getMessage()), source.optInt("code")));
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

        };
    }

}
