/*
 * Base RxJava observer that passes each emitted item to onSuccess and turns failures into a long
 * toast. onError checks connectivity before anything else, so while offline every error shows the
 * no-network text whatever its type. Otherwise the exception type picks the message, and
 * ApiException goes through handleApiError, which subclasses may override. onSubscribe and
 * onComplete do nothing, so the Disposable is never kept and cannot be cancelled from here.
 */
package app.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import common.AppContext;
import app.util2.NetworkUtils;

import io.reactivex.disposables.Disposable;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observer;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T data);

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
        // This check must stay first: an UnknownHostException raised while offline would otherwise
        // get the server-error text.
        if (!NetworkUtils.isConnected(AppContext.get())) {
            showToast("网络连接不可用");
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            int code = apiException.getCode();
            // 401 不提示
            if (code == 401) {
                // Code 401 returns before handleApiError, so even an overriding subclass never
                // sees it.
                return;
            }
            handleApiError(apiException);
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            showToast("超时了");
        } else if (e instanceof ConnectException) {
            showToast("超时了");
        } else if (e instanceof JsonParseException) {
            showToast("Json格式出错了");
        } else if (e instanceof HttpException) {
            showToast("服务器开小差了……");
        } else if (e instanceof UnknownHostException || e instanceof SocketException ||
                e instanceof UnknownServiceException) {
            showToast("服务器开小差了……");
        } else if ("onNext called with null. Null values are generally not allowed in 2.x operators and sources.".equals(e.getMessage())) {
            // RxJava 2 raises this message when a source emits null; because showToast skips empty
            // text, the error is swallowed without a toast.
            showToast("");
        } else {
            showToast("数据加载异常");
        }
    }

    /**
     * 默认统一处理ToastUtils提示，如需实现特殊处理，子类自行重写
     */
    public void handleApiError(@NonNull ApiException apiException) {
        // A null message from the ApiException shows nothing, because showToast filters it out.
        showToast(apiException.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void showToast(String message) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches ToastUtils.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLong(message);
        }
    }
}
