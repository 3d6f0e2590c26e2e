/*
 * Downloads urls into a folder one at a time on a single background thread. Each file is named
 * from its url, so a later call finds the finished file and skips the request. Bytes go to a
 * ".part" file that is renamed to the final name only after the whole body has been read, so a
 * file under the final name is a complete download. Progress, success and failure are posted to
 * the main thread, and a failed download deletes its partial file.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.network.AppServerInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Files fetched by url into a folder (ad pictures and videos, documents), each under the name its
 * url gives, so that a file already there is not fetched again.
 */
public class FileUrlUtils {

    public interface DownloadListener {
        void onDownloaded(File file);

        void onProgress(int progress);

        void onFailed();
    }

    private static final FileUrlUtils INSTANCE = new FileUrlUtils();

    /**
     * One client serves all downloads and applies the app's server interceptor to each request.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AppServerInterceptor()).build();
    /**
     * The single thread runs downloads strictly in the order they were queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static FileUrlUtils getInstance() {
        return INSTANCE;
    }

    /** The file name of a url: its last path segment without query, prefixed by the url's hash. */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String last = path.substring(path.lastIndexOf('/') + 1);
        // The hash covers the whole url including its query, so urls that differ only in the query
        // get different names. For example, ".../pic.jpg?x=1" gives eight hash characters, then
        // "_pic.jpg".
        return Md5Utils2.md5Hex(url).substring(0, 8) + "_" + last;
    }

    public static boolean isLocalFile(String url, String dir) {
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(dir) && new File(dir, getFileName(url)).isFile();
    }

    public static boolean isDownloaded(String url, String dir) {
        return isLocalFile(url, dir);
    }

    public void download(String url, File dir, DownloadListener listener) {
        download(url, dir == null ? null : dir.getPath(), listener);
    }

    /** Fetches the url into the folder in the background; the listener (may be null) hears on the main thread. */
    public void download(String url, String dir, DownloadListener listener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(dir)) {
            fail(listener);
            return;
        }
        File target = new File(dir, getFileName(url));
        // An existing file is reported as downloaded at once, still through the main handler, and
        // no request is made.
        if (target.isFile()) {
            if (listener != null) {
                main.post(() -> listener.onDownloaded(target));
            }
            return;
        }
        executor.execute(() -> {
            // Writing under a separate name keeps a partly written file from passing the isFile
            // check above.
            File partial = new File(target.getPath() + ".part");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // Creates the folder when it is missing. The result is not checked, so a failure
                // shows up when the output stream opens.
                target.getParentFile().mkdirs();
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) >= 0) {
                        out.write(buffer, 0, read);
                        done += read;
                        // contentLength is -1 when the length is unknown, and progress then stays
                        // 0. With a known length, 4096 of 8192 bytes gives 50.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Posts only when the whole percent changes, so a download of known length
                        // posts at most 101 progress updates.
                        if (listener != null && percent != lastPercent) {
                            lastPercent = percent;
                            main.post(() -> listener.onProgress(percent));
                        }
                    }
                }
                // The rename makes the finished file appear under its final name in one step.
                if (!partial.renameTo(target)) {
                    throw new IOException("cannot save " + target);
                }
                if (listener != null) {
                    main.post(() -> listener.onDownloaded(target));
                }
            } catch (IOException | RuntimeException e) {
                // Any failure, including the HTTP error thrown above, removes the partial file and
                // reports onFailed on the main thread.
                partial.delete();
                fail(listener);
            }
        });
    }

    private void fail(DownloadListener listener) {
        if (listener != null) {
            main.post(listener::onFailed);
        }
    }
}
