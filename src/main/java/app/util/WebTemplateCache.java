/*
 * Downloads files and manages local files for cached web templates and styles on external storage.
 * downloadFileWithCallback fetches a URL asynchronously with OkHttp and writes the body to a file
 * in a temporary directory. A non-empty result is then copied into a cache directory, the
 * temporary file is deleted, and the optional OnDownloadFinished is called on OkHttp's callback
 * thread. collectFiles and deleteRecursively walk a directory tree to list its files or remove
 * them. The constant paths are fixed when the class loads, while the two getters build theirs on
 * each call.
 */
package app.util;

import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

import app.network.AppServerInterceptor;
import app.util2.AppUtils;

public class WebTemplateCache {

    public static final String templateUrl = "https://news.example/html/content/newsDetailTem.html";
    public static final String templateFileName = "newsDetailTem.html";
    /**
     * Computed once when the class loads, so the later directory constants share this base path.
     */
    public static final String styleFileDir = Environment.getExternalStorageDirectory() + "/webStyleFile";
    public static final String templateCacheDir = styleFileDir + "/webTemplateCache";
    public static final String templateTemporaryDir = styleFileDir + "/webTemplateTemporary";
    public static final String htmlCacheDir = styleFileDir + "/webHtmlCache";
    public static final String htmlTemporaryDir = styleFileDir + "/webHtmlTemporary";


    public static String getWebStyleCacheDir() {
        // Built on each call, under this package's Android/data cache folder on external storage.
        return Environment.getExternalStorageDirectory() + "/Android/data/" + AppUtils.getAppContext().getPackageName() + "/cache/webStyleFile/webStyleCache";
    }

    public static String getWebStyleTemporaryDir() {
        return Environment.getExternalStorageDirectory() + "/Android/data/" + AppUtils.getAppContext().getPackageName() + "/cache/webStyleFile/webStyleTemporary";
    }

    public static void deleteRecursively(File file) {
        // Missing paths and plain files are ignored, so this method never deletes a lone file.
        if (file != null && file.exists() && file.isDirectory()) {
            if (file.listFiles() != null && file.listFiles().length > 0) {
                for (File file1 : file.listFiles()) {
                    if (file1.isFile()) {
                        file1.delete();
                    } else if (file1.isDirectory()) {
                        deleteRecursively(file1);
                    }
                }
            }
            // The directory itself is removed last, after its contents; File.delete fails on a
            // directory that still has entries.
            file.delete();
        }
    }

    public static void downloadFile(@NonNull final String url, @NonNull final String fileName, @NonNull final String directory, @NonNull final String copyDirectory) {
        downloadFileWithCallback(url, fileName, directory, copyDirectory, null);
    }

    public static void downloadFileWithCallback(@NonNull final String url, @NonNull final String fileName, @NonNull final String directory, @NonNull final String copyDirectory, final OnDownloadFinished onDownloadFinished) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        // Each download builds its own OkHttpClient, with AppServerInterceptor added.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AppServerInterceptor()).build();
        Call call = client.newCall(request);
        // enqueue runs the callbacks on an OkHttp worker thread, so the finish listener does not
        // run on the main thread.
        call.enqueue(new Callback() {
            //失败回调
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // A network failure only removes the temporary file; the finish listener is not
                // called.
                File file = new File(directory + File.separator + fileName);
                if (file.exists()) {
                    file.delete();
                }
            }

            //成功回调
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-successful response closes the body and returns. The callback is not
                // called and any existing file is left as it was.
                if (!response.isSuccessful()) {
                    response.body().close();
                    return;
                }
                BufferedSink bufferedSink = null;
                try {
                    File file = new File(directory + File.separator + fileName);
                    if (file.exists()) {
                        // The old file is deleted first, so the following check always creates a
                        // fresh empty file.
                        file.delete();
                    }
                    if (!file.exists()) {
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        file.createNewFile();
                    }
                    Sink sink = Okio.sink(file);
                    bufferedSink = Okio.buffer(sink);
                    // writeAll streams the whole response body into the temporary file.
                    bufferedSink.writeAll(response.body().source());
                    // Closing here flushes the buffered bytes before the file is read back for the
                    // copy.
                    bufferedSink.close();
                    //copy 到缓存
                    if (file.exists()) {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        // An empty download gets no copy and no callback, but its temporary file
                        // is still deleted below.
                        if (fileInputStream.available() > 0) {
                            // The copy keeps the same file name, placed in copyDirectory.
                            File copyFile = new File(copyDirectory + File.separator + file.getName());
                            if (copyFile.exists()) {
                                copyFile.delete();
                            }
                            if (!copyFile.exists()) {
                                if (!copyFile.getParentFile().exists()) {
                                    copyFile.getParentFile().mkdirs();
                                }
                                copyFile.createNewFile();
                            }
                            FileOutputStream fileOutputStream = new FileOutputStream(copyFile);
                            // The file is copied in 1 KB chunks until read returns -1.
                            byte[] buf = new byte[1024];
                            int len = 0;
                            while ((len = fileInputStream.read(buf)) != -1) {
                                fileOutputStream.write(buf, 0, len);
                            }
                            fileOutputStream.close();
                            if (onDownloadFinished != null) {
                                // The listener fires only after the copy stream has been closed.
                                onDownloadFinished.onFinished();
                            }
                        }
                        fileInputStream.close();
                        // Deleting the temporary file leaves the download only in copyDirectory.
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception during the write or the copy removes the temporary file; the
                    // callback is not called.
                    File file = new File(directory + File.separator + fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                } finally {
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                }
            }
        });
    }

    //文件集合的遍历
    public static void collectFiles(String path, List<String> result) {
        File file = new File(path);
        //当有文件子目录时，对文件子目录进行递归遍历
        if (file.exists()) {
            // Subdirectories are walked depth first, and each file's absolute path is appended in
            // the order that listFiles returns.
            if (file.isDirectory()) {
                File[] childFiles = file.listFiles();
                if (childFiles != null) {
                    for (int i = 0; i < childFiles.length; i++) {
                        if (childFiles[i].isDirectory()) {
                            collectFiles(childFiles[i].getPath(), result);
                        } else {
                            result.add(childFiles[i].getAbsolutePath());
                        }
                    }
                }
            } else {
                // A path that names a plain file adds just that file.
                result.add(file.getAbsolutePath());
            }
        } else {
            // A missing path is created as a directory, and nothing is added to the result.
            file.mkdirs();
        }
    }

    public interface OnDownloadFinished {
        void onFinished();
    }
}
