/*
 * Posts the signInfo part of a sign-in string to the digital wallet decrypt URL and, when the
 * server answers with non-empty data, opens that data as a URL through RouteNavigator. The request
 * runs on the RxJava io scheduler and its result is handled on the Android main thread. Errors are
 * only printed, and nothing is opened when the response or its data is empty.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.api.IntegralUrls;
import app.network.HttpManager;

import com.dravator.basic.common.base.BaseResponse3;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class SignInHelper {
    public static void requestSignIn(final Context context, String signInfo) {
        // Keeps everything from the first "signInfo=" onward, e.g. "a=1&signInfo=xyz" becomes
        // "signInfo=xyz"; without the marker indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        String str = signInfo.substring(signInfo.indexOf("signInfo="));
        // Sent as a form-urlencoded body, so the kept text forms key=value pairs starting with the
        // signInfo field.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), str);
        HttpManager.getInstance().createService(SignInApi.class)
                .postSignIn(IntegralUrls.instance.getDigitalWalletDecryptUrl(), requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseResponse3<String>>() {
                    @Override
                    public void onNext(BaseResponse3<String> data) {
                        if (data != null && !TextUtils.isEmpty(data.data)) {
                            RouteNavigator.openUrl(context, data.data);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }

    public interface SignInApi {
        @Headers("filterSignature:true")
        @POST
        io.reactivex.Observable<BaseResponse3<String>> postSignIn(@Url String url, @Body RequestBody requestBody);
    }
}
