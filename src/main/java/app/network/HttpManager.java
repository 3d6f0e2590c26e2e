/*
 * Process-wide holder of the OkHttp client and the Retrofit instance built on it. The constructor
 * calls buildClient once, and addInterceptor rebuilds both from scratch, so services created
 * earlier keep using the old Retrofit. Each client signs requests with SignInterceptor, runs
 * AppServerInterceptor, and wraps every network response body in a ProgressResponseBody that
 * reports to the current downloadListener. The Drake Net global converter and host are also reset
 * on every build.
 */
package app.network;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.api.ApiUrls;
import app.net.json.JsonResponseConverter;
import app.util2.Logger;
import com.drake.net.NetConfig;

import progress.ProgressResponseBody;

import retrofit2.Retrofit;

public class HttpManager {

    public static final int CONNECT_TIMEOUT_SECONDS = 10;
    public static final int WRITE_TIMEOUT_SECONDS = 60;
    public static final int READ_TIMEOUT_SECONDS = 60;

    public OkHttpClient okHttpClient;
    public Retrofit retrofit;

    public UploadListener uploadListener;
    public DownloadListener2 downloadListener;

    /**
     * Holder-class idiom: INSTANCE is built when SingletonHolder is first initialized, which the
     * JVM does once and thread-safely on the first getInstance call.
     */
    public static class SingletonHolder {
        public static final HttpManager INSTANCE = new HttpManager();

        public static HttpManager getInstance() {
            return INSTANCE;
        }
    }

    public static HttpManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public HttpManager() {
        initClient();
    }


    public final void initClient() {
        buildClient(null);
    }

    /**
     * Each call builds with only the interceptor passed now, so a second addInterceptor drops the
     * one added before.
     */
    public void addInterceptor(Interceptor interceptor) {
        buildClient(interceptor);
    }

    /**
     * downloadListener is read per response, so setDownloadListener affects only responses that
     * arrive after it is set.
     */
    private Response proceedWithProgress(Interceptor.Chain chain) throws IOException {
        final Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), downloadListener))
                .build();
    }

    public final void buildClient(Interceptor interceptor) {
        // OkHttp runs application interceptors (Sign, AppServer, then the optional extra) before
        // network interceptors, so Stetho and the progress wrapper see the already-signed request.
        // Network interceptors also run again on each retry.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor())
                .addNetworkInterceptor(this::proceedWithProgress)
                .addInterceptor(new SignInterceptor())
                .addInterceptor(new AppServerInterceptor())
                //设置请求时间
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        okHttpClient = builder.build();
        // The coroutine requests (Drake Net) read the app's envelope with the same converter and
        // resolve their relative paths against the app's server
        NetConfig.setConverter(new JsonResponseConverter());
        NetConfig.setHost(ApiUrls.BASE_URL);
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(Constants2.CONTENT_BASE_URL)
                .callFactory(new BaseUrlCallFactory(okHttpClient) {
                    @Nullable
                    @Override
                    public HttpUrl resolveBaseUrl(String baseUrlName, Request request) {
                        // A header value H turns CONTENT_BASE_URL + "api/x?y=1" into H +
                        // "api/x?y=1". A URL without that prefix is unchanged, and HttpUrl.get
                        // throws IllegalArgumentException if the result is not a valid URL.
                        if (!TextUtils.isEmpty(baseUrlName)) {
                            return HttpUrl.get(
                                    request.url().toString().replace(Constants2.CONTENT_BASE_URL, baseUrlName));
                        } else {
                            return request.url();
                        }
                    }
                })
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
    }

    /**
     * Uses whatever retrofit is current, so services should be created after any addInterceptor
     * call.
     */
    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    public void setDownloadListener(DownloadListener2 downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public interface DownloadListener2 {
        void onProgress(final long currentSize, final long totalSize, boolean done);
    }

    public interface UploadListener {
        void onProgress(long currentSize, long totalSize, boolean done);
    }

    public static void logObject(Object object) {
        Logger.log(object);
    }
}
