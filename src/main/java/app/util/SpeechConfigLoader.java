/*
 * Fetches speech service settings through SpeechService and, when the response reports success,
 * hands the listener a SpeechToken built from its app key, token and expiry. The request is
 * subscribed on the io scheduler and observed on the main thread. Failure responses and errors are
 * only logged, so the listener hears nothing in those cases.
 */
package app.util;

import android.util.Log;

import app.network.HttpManager;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.config.SpeechData;

import app.service.SpeechService;

import io.reactivex.disposables.Disposable;

import app.token.SpeechTokenListener;
import app.token.SpeechToken;

/**
 * 语音token加载器
 */
public class SpeechConfigLoader {
    //获取配置信息
    public static void loadSpeechConfig(final SpeechTokenListener callback) {
        BaseParam baseParam = new BaseParam();
        HttpManager.getInstance()
                .createService(SpeechService.class)
                .getSpeechData(baseParam.getMap())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((Disposable disposable) -> passThrough(disposable)
                ).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> onRequestFinished())
                .subscribe(new io.reactivex.Observer<SpeechData>() {
                    @Override
                    public void onNext(SpeechData speechData) {
                        if (speechData.isSuccess()) {
                            // The expire time is scaled by 1000 before it is stored, e.g. 7200
                            // becomes 7200000.
                            callback.onTokenLoaded(new SpeechToken(speechData.getAppKey(), speechData.getToken(), speechData.getExpireTime() * 1000));
                        } else {
                            Log.d("onError", "onError");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("onError", "onError");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * Empty hooks run by doOnSubscribe and doFinally; the declared throws Exception matches the
     * RxJava Consumer and Action lambdas that call them.
     */
    public static void passThrough(Disposable disposable) throws Exception {

    }

    public static void onRequestFinished() throws Exception {

    }
}
