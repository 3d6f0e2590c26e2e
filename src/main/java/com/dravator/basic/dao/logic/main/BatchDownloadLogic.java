/*
 * On a worker task, makes the target folder and fetches each URL in list order through the shared
 * OkHttp client. Each file is written under a .part name and then renamed into place. The first
 * failed download or rename throws and ends the task, so later URLs are not fetched.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.logic.LogicRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.network.Constants2;
import app.network.HttpManager;
import di.ConcurrentTask;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the files of the request ("download_url", a list) into one folder
 * ("download_file_path"), one after another, each under the last segment of its URL; reports the
 * bytes of each file as download progress (134) and the end as a result (130).
 */
public class BatchDownloadLogic extends LogicRequest {

    public BatchDownloadLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    public void invokeLogic() {
        // These are read on the calling thread. folder must not be null, since new File(null)
        // throws.
        final ArrayList<String> urls = param.getStringArrayList(Constants2.DOWNLOAD_URL_KEY);
        final String folder = param.getString(Constants2.DOWNLOAD_FILE_PATH_KEY);
        fireConcurrenceTask(new ConcurrentTask<BaseResponse>(defaultCallBack) {
            @Override
            public BaseResponse execute() throws Exception {
                File dir = new File(folder);
                // An existing folder is used as is; otherwise mkdirs must create it, or nothing is
                // downloaded.
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new java.io.IOException("cannot create " + folder);
                }
                // A missing list downloads nothing and still returns success.
                if (urls != null) {
                    for (String url : urls) {
                        download(url, new File(dir, fileName(url)));
                    }
                }
                // No server answer applies here, so the result is built by hand with status and
                // HTTP code 200.
                BaseResponse done = new BaseResponse();
                done.status = 200;
                done._success = true;
                done._responseCode = 200;
                return done;
            }
        });
    }

    private void download(String url, File target) throws Exception {
        Request request = new Request.Builder().url(url).build();
        try (Response response = HttpManager.getInstance().okHttpClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new java.io.IOException("download " + url + ": HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length, and that value is passed on as
            // the total.
            long total = body.contentLength();
            long current = 0;
            File part = new File(target.getPath() + ".part");
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    downloadProcessCallback.onProgress(current, total, false);
                }
            }
            // The target name appears only after the whole body is written, so a broken download
            // leaves only the .part file.
            if (!part.renameTo(target)) {
                throw new java.io.IOException("cannot write " + target);
            }
            // Only this call sets the done flag, after the rename, repeating the final count.
            downloadProcessCallback.onProgress(current, total, true);
        }
    }

    private static String fileName(String url) {
        // The query and fragment are cut first: a/b/cat.png?w=1 gives cat.png. A URL ending in "/"
        // gives an empty name, so the hex hash of the URL is used.
        String path = url.split("[?#]")[0];
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? Integer.toHexString(url.hashCode()) : name;
    }
}
