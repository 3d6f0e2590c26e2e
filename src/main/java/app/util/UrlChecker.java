package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.network.AppServerInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Whether a page answers: the agreements are opened from their first address when it does, and
 * from a fallback address when it does not (e.g. a network that only reaches the public host).
 */
public class UrlChecker {

    public interface Callback {
        void onResult(boolean reachable);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .addInterceptor(new AppServerInterceptor())
            .build();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Asks the url in the background and tells the callback on the main thread whether it answered 2xx. */
    public static void check(String url, Callback callback) {
        EXECUTOR.execute(() -> {
            boolean reachable = checkUrl(url);
            if (callback != null) {
                MAIN.post(() -> callback.onResult(reachable));
            }
        });
    }

    public static void checkUrl(String url, Callback callback) {
        check(url, callback);
    }

    /** Asks the url now (not on the main thread): true when it answers 2xx. */
    public static boolean checkUrl(String url) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).head().build()).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            return false;
        }
    }
}
